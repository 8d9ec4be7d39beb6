/*
 * Shows a bottom sheet with photo actions as a Circuit overlay and closes it with the result its
 * presenter produces. The presenter's state drives the overlay: `isLoading` toggles a loading
 * dialog, and `eventSink` receives the user's choices from the sheet. Its `effectFlow` is
 * collected for as long as the content is composed. Only `SendResult` effects end the overlay;
 * other effects are dropped here.
 */
package st.babyli.babylist.feature.addphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import unnamed.ActionItem as AlertOption
import com.slack.circuit.overlay.Overlay as ResultCallback
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.bottomAlertModalContent
import kotlinx.collections.immutable.persistentListOf as frozenListOf
import unnamed.LoadingDialog

class AddPhotoOverlay @AssistedInject constructor(
    @Assisted private val screen: AddPhotoScreen,
    presenterFactory: AddPhotoPresenter.Factory,
) : ResultCallback<AddPhotoScreen.SaveResult> {

    /**
     * Created once per overlay instance, so the presenter's loading flag and effect channel last
     * as long as this overlay object.
     */
    private val presenter = presenterFactory.create(screen)

    @Composable
    override fun Content(navigator: OverlayNavigator<AddPhotoScreen.SaveResult>) {
        val state = presenter.present()
        val context = LocalContext.current
        // Keyed on Unit, so collection starts once and is not restarted by recompositions that
        // follow state changes such as isLoading.
        LaunchedEffect(Unit) {
            state.effectFlow.collect { effect ->
                when (effect) {
                    is AddPhotoScreen.Effect.SendResult -> {
                        // Ends the overlay with the first SendResult received; later effects have
                        // nowhere to go.
                        navigator.finish(effect.result)
                    }
                    else -> Unit
                }
            }
        }
        // The modal stays composed while loading, so the dialog is shown in addition to the sheet,
        // not in place of it.
        if (state.isLoading) {
            LoadingDialog()
        }
        AddPhotoModal(eventSink = state.eventSink)
    }

    @Composable
    fun AddPhotoModal(eventSink: (AddPhotoScreen.Event) -> Unit) {
        // Take photo comes first and choose from library second; both only forward an event, and
        // the presenter decides what happens next.
        val options = frozenListOf(
            AlertOption(
                text = stringResource(R.string.action_take_photo),
                onClick = { eventSink(AddPhotoScreen.Event.TakePhotoSelected) },
            ),
            AlertOption(
                text = stringResource(R.string.action_choose_from_library),
                onClick = { eventSink(AddPhotoScreen.Event.PickPhotoSelected) },
            ),
        )
        // The remove option is only offered when the screen allows it
        val removeOption = AlertOption(
            text = stringResource(R.string.action_remove_cover_photo),
            onClick = { eventSink(AddPhotoScreen.Event.RemovePhotoSelected) },
        ).takeIf { screen.shouldShowRemove }
        bottomAlertModalContent(
            options,
            heading = "",
            secondary = stringResource(R.string.action_cancel),
            tertiary = removeOption,
            onDismiss = { eventSink(AddPhotoScreen.Event.Dismiss) },
        )
    }

    /**
     * The screen is supplied at creation; the presenter factory comes from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(screen: AddPhotoScreen): AddPhotoOverlay
    }
}
