/*
 * Shows a group-gift editor as a Circuit overlay in a modal bottom sheet and finishes with exactly
 * one GroupGiftOverlayEvent for whoever showed it. The goal the user enters lives in a remembered
 * nullable state handed to GroupGiftOverlayContent. Closing the sheet or the content reads that
 * state once: a goal gives GoalUpdated, and no goal gives Dismiss.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftModal.ModalView
import st.babyli.babylist.model.registry.RegItem
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.AppColors
import com.slack.circuit.overlay.Overlay

data class GroupGiftOverlay(
    val regItem: RegItem,
    val modalView: ModalView,
) : Overlay<GroupGiftOverlay.GroupGiftOverlayEvent> {

    sealed interface GroupGiftOverlayEvent {
        data class GoalUpdated(val amount: Double) : GroupGiftOverlayEvent
        data object Dismiss : GroupGiftOverlayEvent
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(callback: ConsumerAdapter<GroupGiftOverlayEvent>) {
        // Null means no goal has been entered yet, and that state is what turns a close into
        // Dismiss.
        val goalAmount = remember { mutableStateOf<Double?>(null) }

        // Back goes straight to Dismiss.
        val dismiss = { callback.finish(GroupGiftOverlayEvent.Dismiss) }
        // Unlike closing the sheet, a back press ignores any goal already entered.
        BackHandler(onBack = dismiss)

        // Reports the entered goal (or a dismissal) to the caller.
        val launchGroupGiftPreview: () -> Unit = remember(callback) {
            {
                // The value is read when the lambda runs, not when it is built. The remembered
                // lambda is only rebuilt when callback changes, so this read is what lets it see
                // the latest goal.
                val amount = goalAmount.value
                // For example, an entered goal of 250.0 finishes with GoalUpdated(250.0), while a
                // null goal finishes with Dismiss.
                if (amount != null) {
                    callback.finish(GroupGiftOverlayEvent.GoalUpdated(amount))
                } else {
                    callback.finish(GroupGiftOverlayEvent.Dismiss)
                }
            }
        }

        // onDismissRequest and onClose share one lambda, so closing the sheet and closing the
        // content report the result the same way.
        ModalBottomSheet(
            onDismissRequest = launchGroupGiftPreview,
            containerColor = AppColors.sheetBackground,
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
