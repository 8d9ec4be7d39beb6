package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

/**
 * Logs show it as OnQuantityChanged, but equality still tells the two types apart.
 */
internal data class OnQuantityChangedAlt(
    val quantity: Int
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent {
    // Reports itself under the same name as OnQuantityChanged
    override fun toString(): String = "OnQuantityChanged(quantity=$quantity)"
}
