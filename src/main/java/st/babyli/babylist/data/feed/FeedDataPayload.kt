/*
 * Abstract base with no members; FeedHeaderDataPayload extends it.
 */
package st.babyli.babylist.data.feed

abstract class FeedDataPayload
