/*
 * Supplies the Set<Int> type used to encode upvoted reviews as JSON.
 */
package unnamed

class UpvotedReviewsWriteType : TypeReference<Set<Int>>()
