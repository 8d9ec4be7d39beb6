/*
 * Draws the guest list from ManageGuestsScreen.State and sends every tap and edit back through the
 * state's event sink. It keeps no state of its own besides the chip row's scroll position. The
 * main column stacks the search field, the filter chips and a body chosen from the loading, empty
 * and filled cases. The chips and the list both read from the sections map, which is keyed by
 * filter.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.BlScaffold
import unnamed.GuestItem

/**
 * The guest list: a search field (with clear), the filter bar with each filter's party count, and
 * the guests of the selected filter; the bottom bar invites guests or reviews the invitations not
 * sent yet.
 */
@Composable
fun ManageGuestsUi(state: ManageGuestsScreen.State, modifier: Modifier = Modifier) {
    BlScaffold(
        title = stringResource(R.string.list_event_guest_list_guests),
        modifier = modifier,
        onNavigationClick = { state.eventSink(ManageGuestsScreen.Event.BackClicked) },
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                // Inviting is always offered; reviewing appears only when notSentCount is above
                // zero, which the presenter counts over the whole unsearched list.
                TextButton(onClick = { state.eventSink(ManageGuestsScreen.Event.InviteGuestsClicked) }) {
                    Text(stringResource(R.string.invite_guests_details_title))
                }
                if (state.notSentCount > 0) {
                    TextButton(onClick = { state.eventSink(ManageGuestsScreen.Event.ReviewInvitesClicked) }) {
                        Text(stringResource(R.string.invite_guests_review_title))
                    }
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().background(AppColors.background.primary)) {
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = { state.eventSink(ManageGuestsScreen.Event.SearchQueryChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                placeholder = { Text(stringResource(R.string.manage_guests_content_lambda_string)) },
                trailingIcon = {
                    if (state.searchQuery.isNotEmpty()) {
                        // Clear sends ClearSearch rather than an empty SearchQueryChanged; the
                        // field shows whatever query the presenter reports back.
                        IconButton(onClick = { state.eventSink(ManageGuestsScreen.Event.ClearSearch) }) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
                singleLine = true,
            )
            Spacer(Modifier.height(16.dp))
            GuestFilterBar(state)
            Spacer(Modifier.height(16.dp))
            // A filter with no section gives an empty list instead of null.
            val guests = state.allSections[state.selectedFilter]?.guests.orEmpty()
            // Order matters: while loading, nothing is drawn below the chips. Only then does an
            // empty selection show the empty text, whether the event has no guests or the search
            // and filter leave none.
            when {
                state.isLoading -> Unit
                state.showEmptyState || guests.isEmpty() ->
                    Text(stringResource(R.string.empty_list_guest), Modifier.padding(horizontal = 20.dp))
                else -> GuestList(guests) { state.eventSink(ManageGuestsScreen.Event.GuestClicked(it.id)) }
            }
        }
    }
}

@Composable
private fun GuestFilterBar(state: ManageGuestsScreen.State) {
    // Scrolls sideways, so any number of chips fits in one row.
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        state.filtersToDisplay.forEach { filter ->
            val count = state.allSections[filter]?.totalGuests() ?: 0
            FilterChip(
                selected = filter == state.selectedFilter,
                onClick = { state.eventSink(ManageGuestsScreen.Event.FilterSelected(filter)) },
                label = { Text("${filter.name} ($count)") },
                modifier = Modifier.padding(end = 8.dp),
            )
        }
    }
}

@Composable
private fun GuestList(guests: List<GuestItem>, onClick: (GuestItem) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        // Guest ids serve as item keys, so each id must be unique within the list shown;
        // LazyColumn rejects duplicate keys.
        items(guests, key = { it.id }) { guest ->
            Row(Modifier.fillMaxWidth().clickable { onClick(guest) }.padding(horizontal = 20.dp, vertical = 12.dp)) {
                // The initial is the name's first character, uppercased by the presenter, and is
                // empty for an empty name.
                Text(guest.initial, Modifier.padding(end = 12.dp))
                Text(guest.name, Modifier.weight(1f))
                // The party size includes the guest, so a party of 3 shows "+2" and a party of one
                // shows nothing.
                if (guest.partySize > 1) Text("+${guest.partySize - 1}")
            }
        }
    }
}
