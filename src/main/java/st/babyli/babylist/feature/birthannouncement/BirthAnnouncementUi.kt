/*
 * Renders the birth announcement screen from its current state. BirthAnnouncementUi picks one of
 * four views by state subtype and installs a back handler. Every interactive element only sends
 * events through the state's eventSink, so these composables keep no state of their own and the
 * presenter decides what happens next. Create and view modes share BirthAnnouncementContent and
 * differ only in their bottom bars.
 */
package st.babyli.babylist.feature.birthannouncement

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button as ActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncementName
import unnamed.AppButton
import unnamed.AppColors
import unnamed.BirthAnnouncementActions
import unnamed.BirthAnnouncementContent
import unnamed.BlScaffold
import unnamed.LoadingDialog as LoadingOverlay
import unnamed.ProgressIndicator
import unnamed.ProgressIndicatorSize

private val sampleAnnouncement = DigitalBirthAnnouncement(
    id = 1,
    state = "ready",
    arrivalDate = "2025-06-01",
    backgroundOption = "option_1",
    imageUrl = null,
    composedUrl = null,
    note = "Welcome to the world!",
    names = listOf(DigitalBirthAnnouncementName("Ada", null)),
)

/**
 * A state that matches none of the four checked subtypes draws nothing.
 */
@Composable
fun BirthAnnouncementUi(
    state: BirthAnnouncementScreen.ScreenState,
    modifier: Modifier
) {
    // The handler is disabled while loading, so a system back press then goes to the next handler
    // in the dispatcher. In the other three states it sends BackPressed, the same event as the
    // toolbar navigation click.
    BackHandler(enabled = state !is BirthAnnouncementScreen.ScreenState.Loading) {
        when (state) {
            is BirthAnnouncementScreen.ScreenState.Error -> state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed)
            is BirthAnnouncementScreen.ScreenState.CreateAnnouncementState -> state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed)
            is BirthAnnouncementScreen.ScreenState.ViewAnnouncementState -> state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed)
            // This branch is never run, because the handler is disabled for Loading, and it only
            // makes the when cover that case.
            BirthAnnouncementScreen.ScreenState.Loading -> Unit
        }
    }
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
 * In edit mode the Save button sends SubmitPressed and shows its own loading state while
 * isSubmitting is true. The toolbar has an empty title and an empty actions slot.
 */
@Composable
fun CreateUi(
    state: BirthAnnouncementScreen.ScreenState.CreateAnnouncementState,
    modifier: Modifier
) {
    BlScaffold(
        title = "",
        onNavigationClick = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed) },
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        content = {
            BirthAnnouncementContent(
                state = state,
                modifier = Modifier.padding(it)
            )
        }, actions = {

        },
        bottomBar = {
            AppButton(
                text = stringResource(R.string.save),
                onClick = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.SubmitPressed) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                isLoading = state.isSubmitting,
            )
        }
    )
    // While submitting, a full-size LoadingOverlay is emitted after the scaffold, and it uses a
    // fresh Modifier instead of the caller's modifier.
    if (state.isSubmitting) {
        Box(
            modifier = Modifier.fillMaxSize(1f),
            content = {
                LoadingOverlay()
            }
        )
    }
}

/**
 * Shows only a centred retry button and no error message text.
 */
@Composable
fun ErrorUi(
    state: BirthAnnouncementScreen.ScreenState.Error,
    modifier: Modifier
) {
    // The button loads the announcements again; the system back press still sends Back.
    Box(
        modifier = modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
        content = {
            ActionButton(
                onClick = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.RetryPressed) },
                content = { Text(stringResource(R.string.try_again)) }
            )
        }
    )
}

/**
 * Shows a full-size, centred, large progress indicator, and the screen's back handler stays off
 * while this is displayed.
 */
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

/**
 * Read-only mode uses the same content composable as CreateUi, but its bottom bar comes from
 * BirthAnnouncementActions, which receives the whole state.
 */
@Composable
fun ViewUi(
    state: BirthAnnouncementScreen.ScreenState.ViewAnnouncementState,
    modifier: Modifier
) {
    BlScaffold(
        title = "",
        onNavigationClick = { state.eventSink(BirthAnnouncementScreen.ScreenEvent.BackPressed) },
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        actions = {

        },
        bottomBar = {
            BirthAnnouncementActions(state)
        },
        content = {
            BirthAnnouncementContent(
                state = state,
                modifier = Modifier.padding(it)
            )
        }
    )
}
