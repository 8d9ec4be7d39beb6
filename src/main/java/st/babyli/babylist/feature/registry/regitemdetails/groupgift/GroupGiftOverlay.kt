package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftModal.ModalView
import st.babyli.babylist.model.registry.RegItem
import androidx.activity.compose.BackHandler
import unnamed.ButtonFrame
import unnamed.ColorValue2
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ResultCallback6
import unnamed.rememberGuestsViewModel

data class GroupGiftOverlay(
    val regItem: RegItem,
    val modalView: ModalView,
) : ResultCallback6<GroupGiftOverlay.GroupGiftOverlayEvent> {

    sealed interface GroupGiftOverlayEvent {
        data class GoalUpdated(val amount: Double) : GroupGiftOverlayEvent
        data object Dismiss : GroupGiftOverlayEvent
    }

    @Composable
    override fun Content(callback: ConsumerAdapter<GroupGiftOverlayEvent>) {
        val scope = rememberCoroutineScope()
        val contributorsViewModel = rememberGuestsViewModel()
        // Stays null unless the overlay content sets it. A null value on close is reported as
        // Dismiss, not as a goal.
        val goalAmount = remember { mutableStateOf<Double?>(null) }

        // Back goes straight to Dismiss. It skips loadGoal, so a goal entered before pressing back
        // is not reported.
        val dismiss = { callback.finish(GroupGiftOverlayEvent.Dismiss) }
        BackHandler(onBack = dismiss)

        // Closes the frame first, then reports the entered goal (or a dismissal) to the caller.
        val launchGroupGiftPreview: () -> Unit = remember(scope, contributorsViewModel, callback) {
            {
                scope.launch {
                    // goalAmount is read only after loadGoal returns, so the reported value
                    // reflects whatever loading has set.
                    contributorsViewModel.loadGoal()
                    val amount = goalAmount.value
                    if (amount != null) {
                        callback.finish(GroupGiftOverlayEvent.GoalUpdated(amount))
                    } else {
                        callback.finish(GroupGiftOverlayEvent.Dismiss)
                    }
                }
            }
        }

        // onDismiss and onClose share one lambda, so closing the frame and closing the content
        // report the result the same way.
        ButtonFrame(
            onDismiss = launchGroupGiftPreview,
            viewModel = contributorsViewModel,
            containerColor = ColorValue2.Background,
        ) {
            GroupGiftOverlayContent(
                regItem = regItem,
                modalView = modalView,
                goalAmount = goalAmount,
                onClose = launchGroupGiftPreview,
            )
        }
    }
}
