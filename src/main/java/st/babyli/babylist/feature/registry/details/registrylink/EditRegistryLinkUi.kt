/*
 * Draws the edit-link form: a scaffold whose title depends on whether a registry or a baby page is
 * being edited, a slug field with a "/" prefix, a preview of the full link, and copy and share
 * buttons. It holds no state of its own. Every value comes from State, and every interaction,
 * including the system back gesture, is sent to the presenter as an Event.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import androidx.compose.runtime.Composable
import st.babyli.babylist.R
import unnamed.BLTextButton
import androidx.activity.compose.BackHandler
import unnamed.BlScaffold
import unnamed.ButtonStyle
import unnamed.ButtonSize
import unnamed.BLIcons
import unnamed.AppTypography
import androidx.compose.foundation.layout.Column
import unnamed.CopyLinkIcon
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.platform.LocalFocusManager as LocalInputFocus
import androidx.compose.ui.Modifier
import unnamed.SaveAction
import unnamed.VerticalSpacer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.Text
import unnamed.TextField
import unnamed.TextFieldPrefix
import unnamed.AppColors as ThemeColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import unnamed.withColor

// Fixed "/" shown in front of the slug input.
private val slugPrefix =
    TextFieldPrefix("/", AppTypography.input.withColor(ThemeColors.text.tertiary).toSpanStyle())

@Composable
internal fun EditRegistryLinkUi(
    modifier: Modifier,
    state: EditRegistryLinkScreen.State
) {
    // Routes the system back gesture to the same BackPressed event as the close icon, so both
    // paths go through the presenter's unsaved-change check.
    BackHandler { state.eventSink(EditRegistryLinkScreen.Event.BackPressed) }
    BlScaffold(
        title = stringResource(
            id = if (state.isRegistry) {
                R.string.edit_registry_link_title_registry
            } else {
                R.string.edit_registry_link_title_baby_page
            }
        ),
        modifier = modifier,
        navigationIcon = { BLIcons.Close() },
        onNavigationClick = { state.eventSink(EditRegistryLinkScreen.Event.BackPressed) },
        actions = {
            SaveAction(onClick = { state.eventSink(EditRegistryLinkScreen.Event.SaveClicked) })
        },
        content = { EditRegistryLinkContent(state) }
    )
}

@Composable
internal fun EditRegistryLinkContent(state: EditRegistryLinkScreen.State) {
    // Captured here so the copy button can drop focus from the slug field before copying.
    val inputFocus = LocalInputFocus.current
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // Controlled field: each change goes to the presenter as SlugUpdated, and the text shown
        // is whatever State returns, so a keystroke appears only after the presenter writes it
        // back. A non-null error message switches the field to its error look, and null gives an
        // empty message. The keyboard applies no capitalization and offers a Done action.
        TextField(
            value = state.slugFieldValue,
            onValueChange = { state.eventSink(EditRegistryLinkScreen.Event.SlugUpdated(it)) },
            isError = state.slugFieldErrorMessage != null,
            errorMessage = state.slugFieldErrorMessage ?: "",
            prefix = slugPrefix,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, keyboardType = KeyboardType.Unspecified, imeAction = ImeAction.Done)
        )
        // Preview of the full link, built by the presenter from the current field text, unsaved
        // edits included.
        Text(
            text = state.displayUrl,
            modifier = Modifier.padding(top = 8.dp)
        )
        VerticalSpacer(32.dp)
        // Label and icon switch to the copied form while wasLinkRecentlyCopied is true. Clearing
        // focus first ends editing of the field before CopyClicked is sent.
        BLTextButton(
            text = stringResource(
                id = if (state.wasLinkRecentlyCopied) {
                    R.string.edit_registry_link_copied_cta
                } else {
                    R.string.edit_registry_copy_link_cta
                }
            ),
            size = ButtonSize.Large,
            style = ButtonStyle.Secondary,
            onClick = {
                inputFocus.clearFocus()
                state.eventSink(EditRegistryLinkScreen.Event.CopyClicked)
            },
            modifier = Modifier.fillMaxWidth(1f),
            leadingIcon = { CopyLinkIcon(isCopied = state.wasLinkRecentlyCopied) }
        )
        VerticalSpacer(8.dp)
        // Sends ShareClicked; the presenter then shares the current text and closes the screen.
        BLTextButton(
            text = stringResource(id = R.string.edit_registry_share_this_link_cta),
            size = ButtonSize.Large,
            style = ButtonStyle.Secondary,
            onClick = { state.eventSink(EditRegistryLinkScreen.Event.ShareClicked) },
            modifier = Modifier.fillMaxWidth(1f),
            leadingIcon = { BLIcons.Share(contentDescription = stringResource(R.string.action_share)) }
        )
    }
}
