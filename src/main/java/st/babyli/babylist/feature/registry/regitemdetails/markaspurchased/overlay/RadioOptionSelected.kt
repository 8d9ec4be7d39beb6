package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

/**
 * Carries the option picked among the product overlay's radio options.
 */
internal data class RadioOptionSelected(
    val option: MarkAsPurchasedOverlayScreen.State.Product.RadioOption
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
