/*
 * Mutable address holder; defaultInstance gives all-empty strings with valid set to false.
 */
package st.babyli.babylist.data

class OrderAddress(var city: String, var country: String, var line1: String, var name: String, var valid: Boolean, var state: String) {
    companion object {
        fun defaultInstance(): OrderAddress {
            return OrderAddress("", "", "", "", false, "")
        }
    }
}
