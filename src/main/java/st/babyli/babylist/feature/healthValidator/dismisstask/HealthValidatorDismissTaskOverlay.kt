package st.babyli.babylist.feature.healthValidator.dismisstask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen.DismissTaskScreenEvent
import unnamed.AlertDialogComponents
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ResultCallback6
import unnamed.StringResources
import unnamed.LoadingDialog

class HealthValidatorDismissTaskOverlay(
    private val screen: HealthValidatorDismissTaskScreen,
    private val presenterFactory: HealthValidatorDismissTaskPresenter.DismissTaskPresenterFactory
) : ResultCallback6<HealthValidatorDismissTaskOverlay.DismissTaskUiEvent> {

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
        // remember keeps one presenter across recompositions. Without it, the presenter and its
        // loading state would be rebuilt on every pass.
        val presenter =
            remember { presenterFactory.create(consumer, screen) }
        val state = presenter.present()
        // The loading dialog is drawn alongside the alert, not in place of it.
        if (state.isLoading) {
            LoadingDialog()
        }

        // Confirm sends DismissTask to the presenter, which reports TaskDismissed only on success.
        // Cancel and outside dismissal both report OverlayDismissed directly.
        AlertDialogComponents.AlertDialogWithOptionalContent(
            title = StringResources.getString(R.string.delete_notice_popup_title),
            body = StringResources.getString(R.string.delete_notice_popup_body),
            positiveText = StringResources.getString(R.string.delete_notice_popup_title),
            negativeText = StringResources.getString(R.string.cancel),
            onPositiveClick = remember(state) { { state.eventSink(DismissTaskScreenEvent.DismissTask) } },
            onNegativeClick = remember(consumer) { { consumer.finish(DismissTaskUiEvent.OverlayDismissed) } },
            onDismiss = remember(consumer) { { consumer.finish(DismissTaskUiEvent.OverlayDismissed) } },
        )
    }
}
