/*
 * Holds the title, subtitle and optional link that BLShopHeaderFragment.newInstance(callout)
 * reads.
 */
package st.babyli.babylist.data

data class Callout(
    val title: String,
    val subtitle: String,
    val emphasis: String? = null,
    val destinationUrl: String? = null
)
