/*
 * Renders a Compose screen for picking device contacts to invite, driven by an
 * InviteContactsScreen.State and reporting user actions back through state.eventSink.
 * InviteContactsUi builds a scaffold holding a search field, an optional add-more banner, and then
 * an empty-state message or the contact list, with a Next button at the bottom. The list shows
 * already-invited contacts first as read-only rows, then selectable rows with a checkbox.
 * Selection, search text, loading and the Next button's enabled flag are all read from State, so
 * the UI changes only when the presenter emits a new State.
 */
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
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.InviteContactsEvent.*
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.State
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.SelectableContact
import androidx.compose.material3.Checkbox
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.renderBanner as ActionBannerCompose
import unnamed.BLIcons
import unnamed.BlScaffold as BLScaffold
import unnamed.BannerAction
import unnamed.ContactFirstInitial
import unnamed.ContactInfo.EmailContact
import unnamed.ContactInfo.PhoneContact
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle
import unnamed.DeviceContact
import unnamed.EmptyStateText
import unnamed.LoadingDialog
import unnamed.bold
import unnamed.thenIf
import unnamed.rippleClickable
import unnamed.withColor

/**
 * Shows an info banner whose single button calls onClick. The trailing 24dp spacer is emitted into
 * the caller's layout, so the caller must be a Column for the gap to fall below the banner.
 */
@Composable
fun AddMoreContactsBanner(onClick: () -> Unit) {
    ActionBannerCompose(
        modifier = Modifier.padding(horizontal = 16.dp),
        sequence = stringResource(R.string.banner_add_more_contacts_text),
        titleStyle = AppTypography.body.withColor(AppColors.text.primary).bold(),
        label = null,
        labelStyle = AppTypography.body,
        leadingIcon = { BLIcons.Info() },
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        backgroundColor = AppColors.bannerBlue,
        actions = listOf(
            BannerAction.ButtonAction(stringResource(R.string.banner_add_more_contacts_action), onClick)
        ),
        actionModifier = Modifier.offset(y = (-4).dp)
    )
    Spacer(Modifier.height(24.dp))
}

/**
 * Tapping the row or its checkbox calls onClick, so both send the same toggle event. onLongClick
 * is bound with a plain clickable on the secondary info line, and only when the contact has more
 * than one phone and email combined.
 */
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
            .thenIf(selectable.isSelected) { background(AppColors.background.secondary) }
            .rippleClickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // firstOrNull yields null for an empty name, so ContactFirstInitial may receive null
        // instead of throwing.
        ContactFirstInitial(contact.name.firstOrNull())
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the name column all width left after the initial and checkbox, so long
        // names wrap while the checkbox stays at the end.
        Column(Modifier.weight(1f)) {
            Text(
                contact.name,
                style = AppTypography.title.bold().copy(color = AppColors.text.primary)
            )
            // the contact info can only be chosen when there is more than one
            Row(
                Modifier.thenIf(contact.phones.size + contact.emails.size > 1) {
                    clickable(onClick = onLongClick)
                }
            ) {
                // currently chosen phone number or email
                val chosenContactInfo = selectable.chosenContactInfo
                // With no chosen phone or email, an empty string is shown so the line keeps its
                // place in the layout.
                Text(
                    text = chosenContactInfo?.displayValue ?: "",
                    style = AppTypography.body.withColor(AppColors.text.secondary)
                )
                Spacer(Modifier.width(2.dp))
                // Uses the same test as the clickable above so the expand icon appears only when
                // the line is tappable. For example, 2 phones + 1 email = 3 > 1 shows it, while 0
                // phones + 1 email = 1 shows neither icon nor handler.
                if (contact.phones.size + contact.emails.size > 1) {
                    BLIcons.ExpandOptions(
                        modifier = Modifier
                            .size(16.dp)
                            .offset(y = 2.dp),
                        tint = AppColors.icon.secondary
                    )
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        // The checkbox's new value is ignored and onClick is called instead, so the tick changes
        // only after the presenter returns a State with isSelected flipped.
        Checkbox(
            checked = selectable.isSelected,
            onCheckedChange = { onClick() },
        )
    }
}

/**
 * Declared on ColumnScope so the LazyColumn can use weight(1f) inside the parent Column.
 */
@Composable
fun ColumnScope.ContactsList(state: State) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    // clear focus and hide the keyboard while the list is being scrolled
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts whenever isScrollInProgress changes, but only the change to true
        // clears focus and hides the keyboard.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // fillMaxSize together with weight(1f) makes the list take the height left below the search
    // bar and banner rather than pushing them off screen.
    LazyColumn(modifier = Modifier.fillMaxSize().weight(1f), state = listState) {
        // The contacts are split into two filtered passes, invited then not invited, keeping their
        // original order within each group. Invited rows get no click handlers. No keys are given,
        // so items are tracked by position.
        items(state.contacts.filter { it.isInvited }) { contact ->
            InvitedContactRow(contact)
        }
        // Clearing focus before toggling takes focus away from the search field when a contact is
        // picked.
        items(state.contacts.filterNot { it.isInvited }) { contact ->
            ContactRow(
                selectable = contact,
                onClick = {
                    focusManager.clearFocus()
                    state.eventSink(OnToggleContact(contact.contact.id))
                },
                onLongClick = { state.eventSink(OnChooseContactInfo(contact.contact.id)) },
            )
        }
    }
}

/**
 * Entry composable for the screen; every interaction becomes an event sent through
 * state.eventSink.
 */
@Composable
fun InviteContactsUi(
    modifier: Modifier = Modifier,
    state: InviteContactsScreen.State,
) {
    // System back and the toolbar's navigation button send the same OnBackPressed event, so both
    // paths go through one handler.
    BackHandler { state.eventSink(OnBackPressed) }

    // The loading dialog is shown on top of the scaffold, which is still composed beneath it.
    if (state.loading) {
        LoadingDialog()
    }

    BLScaffold(
        title = stringResource(R.string.invite_contacts_title),
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        contentColor = AppColors.text.primary,
        onNavigationClick = { state.eventSink(OnBackPressed) },
        bottomBar = {
            AppButton(
                text = stringResource(R.string.next),
                onClick = { state.eventSink(NextClicked) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = state.nextEnabled,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The keyboard search action does nothing here; only text changes and clears are sent
            // as events.
            SearchBar(
                query = state.searchQuery,
                onQueryChange = { state.eventSink(SearchQueryChanged(it)) },
                onClear = { state.eventSink(ClearSearch) },
                onSearch = {}
            )

            // The banner sits between the search bar and the list, so it is part of the fixed
            // header and does not scroll.
            if (state.showManageBanner) {
                AddMoreContactsBanner(
                    onClick = { state.eventSink(AddMoreContactsClicked) }
                )
            }

            // With no contacts, a blank query picks the no-contacts message. A query such as "ann"
            // picks NoResultsState("ann"), which puts the query into the message. A query of only
            // spaces counts as blank.
            if (state.contacts.isEmpty()) {
                val emptyStateQuery = state.searchQuery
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

/**
 * Read-only row for a contact already invited. It uses secondary text colour and an invited label
 * in place of a checkbox, and passes false as ContactFirstInitial's second argument.
 */
@Composable
fun InvitedContactRow(selectable: SelectableContact) {
    val contact = selectable.contact
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactFirstInitial(contact.name.firstOrNull(), false)
        Spacer(Modifier.width(8.dp))
        Text(
            contact.name,
            modifier = Modifier.weight(1f),
            style = AppTypography.title.bold().copy(color = AppColors.text.secondary)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.invite_status_invited),
            style = AppTypography.body.withColor(AppColors.text.secondary)
        )
    }
}

/**
 * Centres the no-contacts message in all the space it is given.
 */
@Composable
fun NoContactsState() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            stringResource(id = R.string.invite_no_contacts),
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.title
        )
    }
}

/**
 * Fills the space with padded title and help text, with the search query formatted into the title
 * string.
 */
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

/**
 * Adds 8dp above and 24dp below the field, so spacing around the search bar comes with it wherever
 * it is placed in a Column.
 */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, onClear: () -> Unit, onSearch: () -> Unit) {
    Spacer(Modifier.height(8.dp))
    SearchField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        size = SearchFieldSize.Medium,
        style = SearchFieldStyle.Inverted,
        value = query,
        placeholder = stringResource(R.string.search),
        onClear = onClear,
        onSearch = { onSearch() },
        onValueChange = onQueryChange
    )
    Spacer(Modifier.height(24.dp))
}

// Sample contacts
val sampleContacts = listOf(
    SelectableContact(
        contact = DeviceContact(
            id = "1",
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
            id = "2",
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
            id = "3",
            name = "Charlie Davis",
            phones = listOf(PhoneContact("5550301456", "Work", 3)),
            emails = emptyList(),
            previouslyImported = false
        )
    ),
    SelectableContact(
        contact = DeviceContact(
            id = "4",
            name = "Somebody With An Impossibly Long Name That Has To Wrap Oh My Goodness",
            phones = listOf(PhoneContact("5550301457", "Work", 3)),
            emails = emptyList(),
            previouslyImported = false
        )
    ),
    )
