/*
 * Captures a presenter, funds state and ndb target; invoking it runs the presenter's suspending
 * handleIntroAndGoal with that state and target.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import unnamed.ndb
import androidx.compose.runtime.MutableState

public class FundsSubmitLambda(

    private val viewModel: ItemDetailsGroupGiftPresenter,
    private val fundsState: MutableState<Boolean>,
    private val target: ndb,
) {

    public suspend operator fun invoke() {
        viewModel.handleIntroAndGoal(fundsState, target)
    }
}
