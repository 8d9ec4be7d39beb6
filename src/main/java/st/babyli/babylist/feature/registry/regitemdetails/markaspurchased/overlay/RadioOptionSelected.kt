package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

/**
 * Carries the option picked from Content.RadioOptions.
 */
internal data class RadioOptionSelected(
    val option: MarkAsPurchasedOverlayScreen.Content.RadioOptions.RadioOption
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
