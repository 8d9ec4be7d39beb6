/*
 * Event reporting the new checked state of the disable-group-gift checkbox.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

internal data class OnDisableGroupGiftChecked(
    val isChecked: Boolean
) : MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayEvent
