package st.babyli.babylist.feature.birthannouncement

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncementName
import unnamed.ActionButton
import unnamed.BirthAnnouncementContent
import unnamed.BlScaffold
import unnamed.LoadingOverlay
import unnamed.ProgressIndicator
import unnamed.ProgressIndicatorSize
import unnamed.ScaffoldBackgroundColor

/**
 * Sample announcement with one name and with null name and birthdate fields.
 */
private val sampleAnnouncement = DigitalBirthAnnouncement(
    id = 1,
    status = "ready",
    date = "2025-06-01",
    template = "option_1",
    name = null,
    birthdate = null,
    quote = "Welcome to the world!",
    names = listOf(DigitalBirthAnnouncementName("Ada", null)),
)

@Composable
fun BirthAnnouncementUi(
    state: BirthAnnouncementScreen.ScreenState,
    modifier: Modifier
) {
    // While loading, back is not intercepted, so the press falls through to outer handlers instead
    // of sending Back.
    BackHandler(enabled = state !is BirthAnnouncementScreen.ScreenState.Loading) {
        state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed)
    }
    // Only these four state types are handled; any other ScreenState renders nothing.
    if (state is BirthAnnouncementScreen.ScreenState.Loading) {
        LoadingUi(modifier)
    } else if (state is BirthAnnouncementScreen.ScreenState.Error) {
        ErrorUi(state, modifier)
    } else if (state is BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) {
        CreateUi(state, modifier)
    } else if (state is BirthAnnouncementScreen.ScreenState.ViewAnnouncementState) {
        ViewUi(state, modifier)
    }
}

/**
 * Create and view both reuse BirthAnnouncementContent; only create adds the processing overlay.
 */
@Composable
fun CreateUi(
    state: BirthAnnouncementScreen.ScreenState.CreateAnnouncementState,
    modifier: Modifier
) {
    BlScaffold(
        title = "",
        onBack = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed) },
        modifier = modifier,
        backgroundColor = ScaffoldBackgroundColor,
        content = {
            BirthAnnouncementContent(
                state = state,
                modifier = it
            )
        }, actions = {

        }
    )
    // Shown only while processing; it fills the space itself rather than using the caller's
    // modifier.
    if (state.isSubmitting) {
        Box(
            modifier = Modifier.fillMaxSize(1f),
            content = {
                LoadingOverlay()
            }
        )
    }
}

@Composable
fun ErrorUi(
    state: BirthAnnouncementScreen.ScreenState.Error,
    modifier: Modifier
) {
    // The button sends the same Back event as the system back press.
    Box(
        modifier = modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
        content = {
            ActionButton(
                onClick = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed) },
                content = {}
            )
        }
    )
}

@Composable
fun LoadingUi(
    modifier: Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
        content = {
            ProgressIndicator(ProgressIndicatorSize.Large)
        }
    )
}

@Composable
fun ViewUi(
    state: BirthAnnouncementScreen.ScreenState.ViewAnnouncementState,
    modifier: Modifier
) {
    BlScaffold(
        title = "",
        onBack = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed) },
        modifier = modifier,
        backgroundColor = ScaffoldBackgroundColor,
        actions = {

        },
        fab = {

        },
        content = {
            BirthAnnouncementContent(
                state = state,
                modifier = it
            )
        }
    )
}
