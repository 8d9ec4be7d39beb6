/*
 * Describes the two banner variants a product offer row can show; each carries a tap callback, a
 * dismiss callback and a flag for whether to show the icon.
 */
package st.babyli.babylist.model

sealed interface ProductOfferRowBannerDetails {
    val onBannerTapped: () -> Unit
    val onBannerDismissed: () -> Unit
    val showIcon: Boolean

    data class Success(
        override val onBannerTapped: () -> Unit,
        override val onBannerDismissed: () -> Unit,
        override val showIcon: Boolean = true
    ) : ProductOfferRowBannerDetails

    /**
     * Unlike Success, this variant has no icon by default and carries text with an optional call
     * to action.
     */
    data class Normal(
      val text: String,
      val cta: String?,
      override val onBannerTapped: () -> Unit,
      override val onBannerDismissed: () -> Unit,
        override val showIcon: Boolean = false
    ) : ProductOfferRowBannerDetails
}
