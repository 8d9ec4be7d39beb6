/*
 * Reacts to a group-gift switch change by choosing one of four outcomes from the new checked
 * value, the screen's initial checked value, the funds state and the presenter's unredeemed funds.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import unnamed.ndb
import androidx.compose.runtime.MutableState

public class FundsToggleLambda(
    private val viewModel: ItemDetailsGroupGiftPresenter,
    private val fundsState: MutableState<Boolean>,
    private val target: ndb,
    private val screenState: ItemDetailsGroupGiftScreen.Event,
) {

    public suspend operator fun invoke() {
        // The as cast throws ClassCastException unless the event is IsGroupGiftCheckChanged.
        val isChecked = (screenState as ItemDetailsGroupGiftScreen.Event.IsGroupGiftCheckChanged).isChecked
        // A checked event while the screen was initially checked and funds are already on falls
        // through every branch and does nothing.
        if (isChecked && !viewModel.screen.initialIsChecked) {
            viewModel.handleIntroAndGoal(fundsState, target)
        } else if (isChecked && !fundsState.value) {
            fundsState.value = true
        } else if (!isChecked) {
            // Funds already received go through a confirmation instead of switching off directly
            if (viewModel.unredeemedFunds > 0) {
                viewModel.handleModalResult()
            } else {
                fundsState.value = false
            }
        }
    }
}
