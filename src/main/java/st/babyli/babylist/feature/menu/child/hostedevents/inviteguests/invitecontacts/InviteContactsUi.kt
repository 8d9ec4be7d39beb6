package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.Event.*
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.State
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.SelectableContact
import unnamed.ActionBannerCompose
import unnamed.BLCheckbox
import unnamed.BLIcons
import unnamed.BlScaffold as BLScaffold
import unnamed.BabylistColors
import unnamed.BabylistTextStyles
import unnamed.BannerAction
import unnamed.BannerStyle
import unnamed.CheckboxSize
import unnamed.CheckboxStyle
import unnamed.ChevronDownIcon
import unnamed.ColorTokens
import unnamed.ContactFirstInitial
import unnamed.ContactInfo.EmailContact
import unnamed.ContactInfo.PhoneContact
import unnamed.CustomFloatingLabelInput
import unnamed.DeviceContact
import unnamed.EmptyStateText
import unnamed.InputSize
import unnamed.LoadingOverlay
import unnamed.SurfaceColors
import unnamed.bold
import unnamed.conditional
import unnamed.rippleClickable
import unnamed.withColor

@Composable
fun AddMoreContactsBanner(onClick: () -> Unit) {
    ActionBannerCompose(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.banner_add_more_contacts_text),
        textStyle = BabylistTextStyles.Body.withColor(BabylistColors.Primary).bold(),
        icon = { BLIcons.Contacts.Icon() },
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        backgroundColor = BannerStyle.Info.backgroundColor,
        actions = listOf(
            BannerAction.Button(stringResource(R.string.banner_add_more_contacts_action), onClick)
        ),
        actionsModifier = Modifier.offset(y = (-4).dp)
    )
    // The gap below the banner belongs to the banner, so when the banner is hidden the gap goes
    // with it.
    Spacer(Modifier.height(24.dp))
}

@Composable
fun ContactRow(
    selectable: SelectableContact,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val contact = selectable.contact
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .conditional(selectable.isSelected) { background(BabylistColors.SelectedBackground) }
            .rippleClickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // firstOrNull gives null for an empty name instead of throwing.
        ContactFirstInitial(contact.name.firstOrNull())
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(
                contact.name,
                style = BabylistTextStyles.Title.bold().copy(color = BabylistColors.Primary)
            )
            // the contact info can only be chosen when there is more than one
            Row(
                Modifier.conditional(contact.phones.size + contact.emails.size > 1) {
                    // Tapping the contact-info line sends ContactLongClicked, not ContactClicked,
                    // so the user can pick among this contact's phones and emails. Because this
                    // clickable is nested inside the row's rippleClickable, it takes the tap
                    // first, and tapping here does not toggle selection. With a single phone or
                    // email there is nothing to choose, so the modifier is skipped and the tap
                    // falls through to the row.
                    clickable(onClick = onLongClick)
                }
            ) {
                // currently chosen phone number or email
                val chosenContactInfo = selectable.chosenContactInfo
                Text(
                    text = chosenContactInfo?.displayValue ?: "",
                    style = BabylistTextStyles.Body.withColor(BabylistColors.Secondary)
                )
                Spacer(Modifier.width(2.dp))
                // This must match the condition on the clickable above, so the chevron appears
                // only when the info line actually responds to taps.
                if (contact.phones.size + contact.emails.size > 1) {
                    ChevronDownIcon.Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .offset(y = 2.dp),
                        tint = ColorTokens.Icon.secondary
                    )
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        BLCheckbox(
            checked = selectable.isSelected,
            onCheckedChange = { onClick() },
            style = CheckboxStyle.Round,
            size = CheckboxSize.Medium
        )
    }
}

@Composable
fun ColumnScope.ContactsList(state: State) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    // clear focus and hide the keyboard while the list is being scrolled
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts whenever isScrollInProgress changes, both when a scroll starts and
        // when it ends. This check limits the action to the start of a scroll.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // weight(1f) needs the enclosing Column, which is why this is a ColumnScope extension. The
    // list fills whatever height is left below the search bar and the banner.
    LazyColumn(modifier = Modifier.fillMaxSize().weight(1f), state = listState) {
        // Already-invited contacts come before the selectable ones. They have no click handlers,
        // so they cannot be selected again.
        items(state.invitedContacts) { contact ->
            InvitedContactRow(contact)
        }
        items(state.contacts) { contact ->
            ContactRow(
                selectable = contact,
                onClick = {
                    focusManager.clearFocus()
                    state.eventSink(ContactClicked(contact))
                },
                onLongClick = { state.eventSink(ContactLongClicked(contact)) },
            )
        }
    }
}

@Composable
fun InviteContactsUi(
    modifier: Modifier = Modifier,
    state: InviteContactsScreen.State,
) {
    // The system back gesture sends the same Back event as the navigation icon, so both exits are
    // handled in one place.
    BackHandler { state.eventSink(Back) }

    if (state.loading) {
        LoadingOverlay()
    }

    BLScaffold(
        title = stringResource(R.string.invite_contacts_title),
        modifier = modifier,
        backgroundColor = ColorTokens.Background.primary,
        contentColor = SurfaceColors.OnSurface,
        onNavigationClick = { state.eventSink(Back) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            SearchBar(
                query = state.searchQuery,
                onQueryChange = { state.eventSink(SearchChanged(it)) },
                onClear = { state.eventSink(SearchCleared) },
                onSearch = { state.eventSink(SearchSubmitted) }
            )

            if (state.showAddMoreContactsBanner) {
                AddMoreContactsBanner(
                    onClick = { state.eventSink(AddMoreContactsClicked) }
                )
            }

            // The empty state is shown only when both lists are empty. If either one has rows, the
            // list is shown instead.
            if (state.contacts.isEmpty() && state.invitedContacts.isEmpty()) {
                val emptyStateQuery = state.searchQuery
                // A query of only whitespace counts as no search, so the user sees "no contacts"
                // rather than "no results" for blank text.
                if (emptyStateQuery.isBlank()) {
                    NoContactsState()
                } else {
                    NoResultsState(emptyStateQuery)
                }
            } else {
                ContactsList(state)
            }
        }
    }
}

@Composable
fun InvitedContactRow(selectable: SelectableContact) {
    val contact = selectable.contact
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Invited rows always draw their initial as unselected, whatever the selectable's state
        // is.
        ContactFirstInitial(contact.name.firstOrNull(), isSelected = false)
        Spacer(Modifier.width(8.dp))
        Text(
            contact.name,
            modifier = Modifier.weight(1f),
            style = BabylistTextStyles.Title.bold().copy(color = BabylistColors.Secondary)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.invite_status_invited),
            style = BabylistTextStyles.Body.withColor(BabylistColors.Secondary)
        )
    }
}

@Composable
fun NoContactsState() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            stringResource(id = R.string.invite_no_contacts),
            modifier = Modifier.align(Alignment.Center),
            style = BabylistTextStyles.Subtitle
        )
    }
}

@Composable
fun NoResultsState(query: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp, vertical = 24.dp)
    ) {
        EmptyStateText(
            title = stringResource(id = R.string.invite_no_results, query),
            subtitle = stringResource(R.string.invite_no_results_help)
        )
    }
}

@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, onClear: () -> Unit, onSearch: () -> Unit) {
    // The spacers are emitted into the caller's Column, so this must be called inside a vertical
    // layout.
    Spacer(Modifier.height(8.dp))
    CustomFloatingLabelInput(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        size = InputSize.Medium,
        text = query,
        label = stringResource(R.string.search),
        onClear = onClear,
        onImeAction = { onSearch() },
        onTextChange = onQueryChange
    )
    Spacer(Modifier.height(24.dp))
}

// Sample contacts
val sampleContacts = listOf(
    SelectableContact(
        contact = DeviceContact(
            contactId = "1",
            name = "Alice Johnson",
            phones = listOf(
                PhoneContact("5550101234", "Mobile", 2),
                PhoneContact("5550102345", "Home", 1)
            ),
            emails = listOf(EmailContact("alice@example.com", "Home", 1)),
            previouslyImported = false
        )
    ),
    SelectableContact(
        contact = DeviceContact(
            contactId = "2",
            name = "Bob Smith",
            phones = emptyList(),
            emails = listOf(
                EmailContact("bob@work.example", "Work", 2),
                EmailContact("bob@mail.example", "Home", 1)
            ),
            previouslyImported = false
        ),
    ),
    SelectableContact(
        contact = DeviceContact(
            contactId = "3",
            name = "Charlie Davis",
            phones = listOf(PhoneContact("5550301456", "Work", 3)),
            emails = emptyList(),
            previouslyImported = false
        )
    ),
    SelectableContact(
        contact = DeviceContact(
            contactId = "4",
            name = "Somebody With An Impossibly Long Name That Has To Wrap Oh My Goodness",
            phones = listOf(PhoneContact("5550301457", "Work", 3)),
            emails = emptyList(),
            previouslyImported = false
        )
    ),
    )
