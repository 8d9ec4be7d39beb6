/*
 * Parcelable singleton sheet key; each getInstance call returns a new ModalSheetFragment.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data object PushPrompt : BottomSheetNavigator.Key {
    override fun getInstance(): ResultNotifyingSheet {
        return ModalSheetFragment()
    }
}
