/*
 * Holds a list of token strings to send as a request body.
 */
package st.babyli.babylist.api.request

data class RevealReservationsRequest(
    val tokens: List<String>,
)
