/*
 * Enumerates the two kinds a cart can belong to.
 */
package st.babyli.babylist.model

enum class CartType {
  BABYLIST,
  AMAZON
}
