/*
 * Event carrying the new quantity picked in the mark-as-purchased overlay.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

internal data class OnQuantityChanged(
    val quantity: Int
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
