/*
 * Renders the contacts-import debug page: a scaffold with a title and back navigation, a bottom
 * bar with an import button and an optional delete button, and a lazy list of contact cards. The
 * composables keep no state of their own; they read State and turn every user action into an event
 * sent through eventSink. previewContacts holds fixed sample contacts that exercise each branch of
 * the card.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen.Event
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen.State
import unnamed.AppButton
import unnamed.AppColors
import unnamed.ButtonStyle
import unnamed.AppTypography
import unnamed.ContactInfo
import unnamed.DeviceContact
import unnamed.HorizontalSpacer
import androidx.compose.material3.Text
import unnamed.TextColors
import unnamed.VerticalSpacer
import androidx.compose.material3.HorizontalDivider
import kotlinx.collections.immutable.persistentListOf
import unnamed.scaffold

/**
 * The three samples cover the card's branches: Alice has two phones, an email and the
 * previously-imported label; Bob has no phones and two emails; Charlie has one of each and no
 * label.
 */
val previewContacts = persistentListOf(
    DeviceContact(
        id = "1",
        name = "Alice Johnson",
        phones = listOf(
            ContactInfo.PhoneContact(
                value = "(555) 010-1234",
                typeLabel = "Mobile",
                typeInt = 2
            ),
            ContactInfo.PhoneContact(
                value = "(555) 010-2345",
                typeLabel = "Home",
                typeInt = 1
            )
        ),
        emails = listOf(
            ContactInfo.EmailContact(
                value = "alice@example.com",
                typeLabel = "Home",
                typeInt = 1
            )
        ),
        previouslyImported = true
    ),
    DeviceContact(
        id = "2",
        name = "Bob Smith",
        phones = emptyList(),
        emails = listOf(
            ContactInfo.EmailContact(
                value = "bob@work.example",
                typeLabel = "Work",
                typeInt = 2
            ),
            ContactInfo.EmailContact(
                value = "bob@mail.example",
                typeLabel = "Home",
                typeInt = 1
            )
        ),
        previouslyImported = false
    ),
    DeviceContact(
        id = "3",
        name = "Charlie Davis",
        phones = listOf(
            ContactInfo.PhoneContact(
                value = "(555) 030-1456",
                typeLabel = "Work",
                typeInt = 3
            )
        ),
        emails = listOf(
            ContactInfo.EmailContact(
                value = "charlie@test.example",
                typeLabel = "Work",
                typeInt = 2
            )
        ),
        previouslyImported = false
    )
)

/**
 * Draws one contact as a title row holding the name and an optional label, followed by one
 * secondary-colored line per phone and then per email, in list order, each placed 4.dp below the
 * line before it.
 */
@Composable
private fun DeviceContact.ShowContactCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f makes the name fill the row's free width and pushes the label to the end;
            // an empty name falls back to the no-name string, so the title is never blank.
            Text(
                text = name.ifEmpty {
                    stringResource(R.string.text_no_name)
                },
                modifier = Modifier.weight(weight = 1f),
                style = AppTypography.title.copy(
                    color = TextColors.primary
                )
            )
            // The 8.dp spacer is added only together with the label, so a contact that was not
            // imported before leaves no trailing gap.
            if (previouslyImported) {
                HorizontalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.text_previously_imported),
                    style = AppTypography.label.copy(color = TextColors.link),
                )
            }
        }
        phones.forEach { phone ->
            VerticalSpacer(4.dp)
            // Each line reads type label, a colon, then the phone's displayValue, for example
            // "Mobile: " followed by Alice's first number.
            Text(
                text = "${phone.typeLabel}: ${phone.displayValue}",
                style = AppTypography.body.copy(color = TextColors.secondary),
            )
        }
        // Email lines always follow all phone lines; Bob's card has no phones, so his two email
        // lines come straight after the title row.
        emails.forEach { email ->
            VerticalSpacer(4.dp)
            Text(
                text = "${email.typeLabel}: ${email.displayValue}",
                style = AppTypography.body.copy(color = TextColors.secondary),
            )
        }
    }
}


/**
 * Lays out the whole page from one State, so any State, including the default one, can drive it.
 * The suppression covers the literal dp values used for padding and spacing.
 */
@Suppress("MagicNumber")
@Composable
internal fun ShowDebugContactsImport(
    modifier: Modifier = Modifier,
    state: State,
) {
    // System back and the scaffold's navigate action both send OnBackPressed, so back is handled
    // in one place, where the presenter pops the navigator.
    BackHandler { state.eventSink(Event.OnBackPressed) }
    // The navigate callback is remembered per State object, so a new lambda is created only when a
    // different state arrives.
    scaffold(
        modifier = modifier,
        title = stringResource(R.string.text_import_contacts),
        containerColor = AppColors.background.primary,
        onNavigate = remember(state) { { state.eventSink(Event.OnBackPressed) } },
        // Picking sends OnPickContacts; delete shows only when the state offers it.
        bottomBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Each button has weight 1f, so the two share the bar evenly when both show, and
                // the import button takes the full width when delete is hidden.
                AppButton(
                    text = stringResource(R.string.text_import_contacts),
                    onClick = { state.eventSink(Event.OnPickContacts) },
                    modifier = Modifier.weight(1f),
                )
                if (state.showDeleteButton) {
                    // This gap is emitted only with the delete button, so a lone import button has
                    // no trailing space.
                    HorizontalSpacer(8.dp)
                    // Uses the Secondary style, unlike the default-styled import button, and sends
                    // OnDeleteContacts.
                    AppButton(
                        text = stringResource(R.string.delete),
                        onClick = { state.eventSink(Event.OnDeleteContacts) },
                        modifier = Modifier.weight(1f),
                        style = ButtonStyle.Secondary,
                    )
                }
            }
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // Keying by id keeps each row's composition tied to its contact when the list
                // changes; ids must be unique within the list, because LazyColumn throws on
                // duplicate keys.
                items(state.contacts, key = { it.id }) { contact ->
                    contact.ShowContactCard()
                    // A divider follows every card, the last one included.
                    HorizontalDivider(
                        color = AppColors.border.divider
                    )
                }
            }
        }
    )
}
