package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiState

/**
 * A presenter of a screen shown over another (an alert): it closes its screen by handing its
 * result to the screen below.
 */
abstract class BasePresenter<S : CircuitUiState>(protected val navigator: Navigator) : Presenter<S> {
    fun <R : PopResult> finishWithResult(result: R) {
        navigator.pop(result)
    }
}

/**
 * A presenter of a bottom sheet: the sheet's state closes the sheet with the dismiss result when
 * it is dismissed (back, the scrim, the close button).
 */
abstract class BaseBottomSheetPresenter<S : CircuitUiState>(navigator: Navigator) : BasePresenter<S>(navigator) {
    @Composable
    fun <R : PopResult> bottomSheetState(dismissResult: R): BottomSheetState =
        remember(dismissResult) { BottomSheetState { finishWithResult(dismissResult) } }
}
