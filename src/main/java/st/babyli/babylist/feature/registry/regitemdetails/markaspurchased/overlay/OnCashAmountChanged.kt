package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import unnamed.TextFieldParams

/**
 * Carries the whole text field params, not a parsed amount.
 */
internal data class OnCashAmountChanged(
    val amountTextInput: TextFieldParams
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
