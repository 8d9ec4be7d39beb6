/*
 * Renders the guest-review list: a top bar with a back button and a centered title, above a
 * scrolling list of guest rows that each show an initial, a name, a contact line and a switch.
 * None of these composables change state themselves. Every action goes out through
 * state.eventSink: back sends BackPressed with animateHide true, and tapping a row or its switch
 * sends ToggleGuest with that guest's id. The list shares its scroll state with a bottom-sheet
 * nested scroll connection. Starting a scroll clears focus and hides the keyboard.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.utility.rememberBottomSheetNestedScrollConnection
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.ContactFirstInitial
import unnamed.EmptyStateText
import unnamed.SwitchSize
import unnamed.SwitchVariant
import unnamed.ToggleSwitch
import unnamed.AppTypography
import unnamed.rippleClickable as clickableItem
import unnamed.thenIf

@Composable
fun ReviewGuestInviteListUi(
    state: ReviewGuestInviteListScreen.State,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TopBar { state.eventSink(ReviewGuestInviteListScreen.Event.BackPressed(animateHide = true)) }
        Spacer(Modifier.height(12.dp))
        GuestsList(state)
    }
}

@Composable
fun GuestsList(
    state: ReviewGuestInviteListScreen.State,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This one listState goes both to the LazyColumn and to the nested scroll connection, so both
    // work from the same scroll position.
    val listState = rememberLazyListState()
    val nestedScrollConnection = rememberBottomSheetNestedScrollConnection(listState)

    // Drop focus and hide the keyboard once the user starts scrolling the list
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts each time isScrollInProgress changes, so this check limits the work
        // to the start of a scroll and ignores its end. force = false leaves focus alone if the
        // focused element refuses to give it up. A null keyboard controller skips the hide.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus(force = false)
            keyboardController?.hide()
        }
    }

    LazyColumn(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .fillMaxWidth()
            .fillMaxHeight(0.87f),
        state = listState,
    ) {
        // An empty guest list yields a single no-results item, because the items call below then
        // adds nothing.
        if (state.guests.isEmpty()) {
            item { NoSearchResults(state.searchQuery) }
        }
        items(
            items = state.guests,
            key = { guest -> guest.id },
        ) { guest ->
            GuestRow(guest) {
                state.eventSink(ReviewGuestInviteListScreen.Event.ToggleGuest(guest.id))
            }
            // The spacer sits inside each item, so every row, including the last, is followed by
            // 8dp.
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun TopBar(
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
    ) {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }

        Text(
            text = stringResource(R.string.review_guest_invite_screen_title),
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.title.copy(color = AppColors.accent.main)
        )
    }
}

@Composable
fun NoSearchResults(query: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 24.dp),
    ) {
        EmptyStateText(
            title = stringResource(R.string.shared_guest_search_no_results, query),
            subtitle = stringResource(R.string.shared_guest_search_try_different_name),
        )
    }
}

@Composable
fun GuestRow(
    guest: ReviewGuestInviteListScreen.SelectableGuest,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .thenIf(guest.isSelected) {
                border(width = 1.dp, color = AppColors.accent.main, shape = AppShapes.card)
            }
            .clip(AppShapes.card)
            .clickableItem(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContactFirstInitial(
            guest.name.first(),
        )

        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the text column all remaining width, which keeps the switch pinned to
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = guest.name,
                style = AppTypography.body.copy(
                    color = AppColors.text.primary
                )
            )
            Spacer(
                Modifier
                    .height(4.dp)
            )
            Text(
                text = guest.contactDisplay,
                style = AppTypography.caption.copy(color = AppColors.text.secondary)
            )
        }

        Spacer(Modifier.width(8.dp))
        ToggleSwitch(
            checked = guest.isSelected,
            onCheckedChange = { onClick() },
            size = SwitchSize.Medium,
            variant = SwitchVariant.Primary,
        )
    }
}
