/*
 * Event sent when a cash fund payment method is picked, carrying the chosen method.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import st.babyli.babylist.model.registry.CashFundPaymentMethod

internal data class OnPaymentMethodSelected(
    val paymentMethod: CashFundPaymentMethod
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
