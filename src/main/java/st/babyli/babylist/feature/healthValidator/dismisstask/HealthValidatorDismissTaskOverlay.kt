/*
 * Shows a Circuit overlay that asks the user to confirm dismissing a task and reports how the
 * overlay closed. Content builds one presenter from the injected factory, passing it the overlay
 * navigator, then renders its state. The alert dialog is always shown, with a loading dialog added
 * on top while the request runs. The primary button sends DismissTask to the presenter, which
 * later finishes with TaskDismissed. Cancel and outside dismissal finish directly with
 * OverlayDismissed.
 */
package st.babyli.babylist.feature.healthValidator.dismisstask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen.DismissTaskScreenEvent
import unnamed.AlertDialogWithOptionalContent
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay
import androidx.compose.ui.res.stringResource
import unnamed.LoadingDialog

class HealthValidatorDismissTaskOverlay(
    private val screen: HealthValidatorDismissTaskScreen,
    private val presenterFactory: HealthValidatorDismissTaskPresenter.DismissTaskPresenterFactory
) : Overlay<HealthValidatorDismissTaskOverlay.DismissTaskUiEvent> {

    interface DismissTaskUiFactory {
        fun create(
            screen: HealthValidatorDismissTaskScreen,
        ): HealthValidatorDismissTaskOverlay
    }

    sealed interface DismissTaskUiEvent {
        data object TaskDismissed : DismissTaskUiEvent
        data object OverlayDismissed : DismissTaskUiEvent
    }

    @Composable
    override fun Content(consumer: ConsumerAdapter<DismissTaskUiEvent>) {
        // remember keeps the same presenter across recompositions, so its loading flag survives; a
        // fresh presenter each time would reset isLoading to false.
        val presenter =
            remember { presenterFactory.create(consumer, screen) }
        val state = presenter.present()
        if (state.isLoading) {
            LoadingDialog()
        }

        AlertDialogWithOptionalContent(
            title = stringResource(R.string.delete_notice_popup_title),
            body = stringResource(R.string.delete_notice_popup_body),
            primaryButtonText = stringResource(R.string.delete_notice_popup_title),
            secondaryButtonText = stringResource(R.string.cancel),
            onPrimaryButtonClick = remember(state) { { state.eventSink(DismissTaskScreenEvent.DismissTask) } },
            onSecondaryButtonClick = remember(consumer) { { consumer.finish(DismissTaskUiEvent.OverlayDismissed) } },
            onDismissRequest = remember(consumer) { { consumer.finish(DismissTaskUiEvent.OverlayDismissed) } },
        )
    }
}
