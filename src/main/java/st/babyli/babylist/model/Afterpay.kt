/*
 * Holds the URL of the Afterpay information modal.
 */
package st.babyli.babylist.model

data class Afterpay(
    val infoModalUrl: String
)
