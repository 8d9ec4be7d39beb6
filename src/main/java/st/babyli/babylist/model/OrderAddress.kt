/*
 * Holds a mutable order address with a validity flag; defaultInstance gives empty strings and sets
 * valid to false.
 */
package st.babyli.babylist.model

class OrderAddress(var city: String, var country: String, var line1: String, var name: String, var valid: Boolean, var state: String) {
    companion object {
        fun defaultInstance(): OrderAddress {
            return OrderAddress("", "", "", "", false, "")
        }
    }
}
