/*
 * Distinguishes the two kinds of cart: Babylist or Amazon.
 */
package st.babyli.babylist.data

enum class CartType {
    BABYLIST,
    AMAZON
}
