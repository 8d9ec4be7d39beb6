/*
 * Event carrying the cash-amount field's full TextFieldValue, text and selection, after each edit.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.ui.text.input.TextFieldValue

internal data class OnCashAmountChanged(
    val amountTextInput: TextFieldValue
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
