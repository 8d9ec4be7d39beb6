/*
 * Navigation key whose parcelable singleton builds a new ConfirmAccountDeleteSheet on every call.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data object ConfirmAccountDeleteBottomSheet : BottomSheetNavigator.Key {
    override fun getInstance(): ResultNotifyingSheet = ConfirmAccountDeleteSheet()
}
