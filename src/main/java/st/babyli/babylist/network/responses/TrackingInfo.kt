/*
 * Holds the tracking details for a shipment and checks whether they are usable.
 */
package st.babyli.babylist.network.responses

data class TrackingInfo(var action: String, var number: String, var url: String) {
    fun isValid(): Boolean {
        // Only action and url must be non-blank; number is not checked.
        return action.isNotBlank() && url.isNotBlank()
    }
}
