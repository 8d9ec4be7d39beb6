/*
 * Renders the invite form for a registry partner or collaborator from an
 * InviteCollaboratorScreen.State and sends every user action back as an Event through that state's
 * eventSink. InviteCollaboratorUi puts the form in a scaffold, and InviteCollaboratorForm picks
 * one of two layouts from isPartner. Partners get name fields, a manage-registry switch, and an
 * email row that appears only while that switch is on. Collaborators get name fields and an email
 * field that is always shown, with a full-width invite button below it. While isLoading is true,
 * the text fields and the switch are disabled.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import unnamed.BLButton
import unnamed.BlScaffold as BLScaffold
import unnamed.BLTextField
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.VerticalSpacer
import unnamed.switchSettingsRowWithContent
import androidx.compose.material3.Text
import st.babyli.babylist.R

/**
 * ColumnScope extension so the field and button stack inside the form's Column. Both the keyboard
 * send action and the button emit SubmitInvite with popOnSuccess = true, unlike the partner row,
 * which passes false.
 */
@Composable
fun ColumnScope.CollaboratorEmailFieldAndInviteButton(
    email: String,
    isCollaboratorEmailEnabled: Boolean,
    onEvent: (InviteCollaboratorScreen.Event) -> Unit,
) {
    // Capitalization is off because the field holds an email address. ImeAction.Send is what makes
    // the onSend handler below reachable.
    BLTextField(
        value = email,
        onValueChange = { onEvent(InviteCollaboratorScreen.Event.EmailUpdated(it)) },
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(R.string.collaborator_email_label),
        enabled = isCollaboratorEmailEnabled,
        placeholder = stringResource(R.string.partner_email_placeholder),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.None,
            imeAction = ImeAction.Send,
        ),
        // The keyboard's send action triggers the invite, same as the button
        keyboardActions = KeyboardActions(onSend = { onEvent(InviteCollaboratorScreen.Event.SubmitInvite(popOnSuccess = true)) }),
    )
    VerticalSpacer(24.dp)

    BLButton(
        text = stringResource(R.string.partner_invite_button),
        style = ButtonStyle.Primary,
        size = ButtonSize.Large,
        onClick = { onEvent(InviteCollaboratorScreen.Event.SubmitInvite(popOnSuccess = true)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
}

/**
 * Uses with(callback) so State members such as isPartner, email, isLoading and eventSink resolve
 * directly. Every input and event in the form comes from this one state object.
 */
@Composable
fun InviteCollaboratorForm(
    callback: InviteCollaboratorScreen.State,
    modifier: Modifier = Modifier,
) = with(callback) {
    val isPartner = isPartner
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Title and subtitle resources are both chosen by isPartner, so the partner and
        // collaborator copy switch together.
        PartnerAndCollaboratorSectionHeader(
            title = if (isPartner) R.string.partner_invite_title else R.string.collaborator_invite_title,
            subtitle = if (isPartner) R.string.partner_invite_subtitle else R.string.collaborator_invite_subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        VerticalSpacer(16.dp)
        NameFields(callback)

        // Partner branch: the switch controls canPartnerManageRegistry through
        // CanManageRegistryCheckChanged, and the switch is disabled while loading.
        if (isPartner) {
            VerticalSpacer(8.dp)
            switchSettingsRowWithContent(
                content = { Text(stringResource(R.string.registry_privacy_switch_label)) },
                subtitle = stringResource(R.string.registry_privacy_switch_message),
                isChecked = canPartnerManageRegistry,
                enabled = !isLoading,
                onCheckedChange = { eventSink(InviteCollaboratorScreen.Event.CanManageRegistryCheckChanged(it)) }
            )
            // The email row is composed only while canPartnerManageRegistry is true, and it
            // animates in and out as the switch changes. With the switch off, this branch shows no
            // invite button.
            AnimatedVisibility(visible = canPartnerManageRegistry) {
                PartnerEmailRow(
                    email = email,
                    isPartnerEmailEnabled = !isLoading,
                    onEvent = eventSink,
                )
            }
        } else {
            // Collaborator branch: the email field and invite button are always visible, with
            // spacing above and below them.
            VerticalSpacer(24.dp)
            CollaboratorEmailFieldAndInviteButton(
                email = email,
                isCollaboratorEmailEnabled = !isLoading,
                onEvent = eventSink,
            )
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
fun InviteCollaboratorUi(modifier: Modifier, callback: InviteCollaboratorScreen.State) {
    // Intercepts system back so the presenter handles it through the same BackPressed event as the
    // toolbar navigation click.
    BackHandler { callback.eventSink(InviteCollaboratorScreen.Event.BackPressed) }
    // The scaffold title is empty, so the form's section header provides the visible heading.
    BLScaffold(
        title = "",
        modifier = modifier,
        onNavigationClick = { callback.eventSink(InviteCollaboratorScreen.Event.BackPressed) },
        content = {
            InviteCollaboratorForm(callback)
        },
    )
}

/**
 * Both name fields use partner-specific labels when isPartner is true but share the same
 * placeholders. Sentences capitalization capitalizes the first letter of each name, and
 * ImeAction.Next is set on both fields.
 */
@Composable
fun ColumnScope.NameFields(callback: InviteCollaboratorScreen.State) = with(callback) {
    val isPartner = isPartner
    BLTextField(
        value = firstName,
        onValueChange = { eventSink(InviteCollaboratorScreen.Event.FirstNameUpdated(it)) },
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(if (isPartner) R.string.partner_first_name_label else R.string.first_name_label),
        enabled = !isLoading,
        placeholder = stringResource(R.string.first_name_placeholder),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
        ),
    )
    VerticalSpacer(16.dp)
    BLTextField(
        value = lastName,
        onValueChange = { eventSink(InviteCollaboratorScreen.Event.LastNameUpdated(it)) },
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(if (isPartner) R.string.partner_last_name_label else R.string.last_name_label),
        enabled = !isLoading,
        placeholder = stringResource(R.string.last_name_placeholder),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
        ),
    )
}

/**
 * The email field takes the remaining width through weight(1f), and the invite button sits to its
 * right. The button emits SubmitInvite with popOnSuccess = false.
 */
@Composable
fun PartnerEmailRow(
    email: String,
    isPartnerEmailEnabled: Boolean,
    onEvent: (InviteCollaboratorScreen.Event) -> Unit,
) {
    Row {
        // singleLine = false lets a long address wrap in the narrowed field. No keyboardActions
        // argument is passed here, so only the button sends the invite.
        BLTextField(
            value = email,
            onValueChange = { onEvent(InviteCollaboratorScreen.Event.EmailUpdated(it)) },
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, bottom = 16.dp),
            label = stringResource(R.string.partner_email_label),
            placeholder = stringResource(R.string.partner_email_placeholder),
            enabled = isPartnerEmailEnabled,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done,
            ),
            singleLine = false,
        )
        BLButton(
            text = stringResource(id = R.string.partner_invite_button),
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            onClick = { onEvent(InviteCollaboratorScreen.Event.SubmitInvite(popOnSuccess = false)) },
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(start = 8.dp, end = 16.dp, bottom = 16.dp),
        )
    }
}
