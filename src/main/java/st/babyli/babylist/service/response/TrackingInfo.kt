/*
 * Tracking details, valid only when both action and url are nonblank; number is not checked.
 */
package st.babyli.babylist.service.response

data class TrackingInfo(var action: String, var number: String, var url: String) {

    fun isValid(): Boolean {
        return !(action.isBlank() || url.isBlank())
    }
}
