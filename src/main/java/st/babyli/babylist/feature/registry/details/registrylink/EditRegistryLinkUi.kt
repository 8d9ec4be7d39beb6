package st.babyli.babylist.feature.registry.details.registrylink

import androidx.compose.runtime.Composable
import st.babyli.babylist.R
import unnamed.BLTextButton
import androidx.activity.compose.BackHandler
import unnamed.BlScaffold
import unnamed.ButtonColors
import unnamed.ButtonSize
import unnamed.CloseIcon
import unnamed.ColorTokens
import androidx.compose.foundation.layout.Column
import unnamed.CopyLinkIcon
import androidx.compose.foundation.text.KeyboardOptions
import unnamed.LocalInputFocus
import unnamed.Modifier
import unnamed.SaveAction
import unnamed.ShareIcon
import unnamed.Spacer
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
    TextFieldPrefix("/", ColorTokens.inputStyle.withColor(ThemeColors.tertiary).spanStyle)

@Composable
internal fun EditRegistryLinkUi(
    modifier: Modifier,
    state: EditRegistryLinkScreen.State
) {
    // System back and the toolbar close both send BackPressed, so both leave through the same pop.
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
        navigationIcon = { CloseIcon() },
        onBack = { state.eventSink(EditRegistryLinkScreen.Event.BackPressed) },
        actions = {
            SaveAction(onClick = { state.eventSink(EditRegistryLinkScreen.Event.SaveClicked) })
        },
        content = { EditRegistryLinkContent(state) }
    )
}

@Composable
internal fun EditRegistryLinkContent(state: EditRegistryLinkScreen.State) {
    val inputFocus = LocalInputFocus.current
    Column(
        modifier = Modifier.padding(horizontal = 16f, vertical = 32f)
    ) {
        TextField(
            value = state.slugFieldValue,
            onValueChange = { state.eventSink(EditRegistryLinkScreen.Event.SlugUpdated(it)) },
            isError = state.slugFieldErrorMessage != null,
            errorMessage = state.slugFieldErrorMessage ?: "",
            prefix = slugPrefix,
            keyboardOptions = KeyboardOptions(capitalization = 0, keyboardType = 0, imeAction = 7)
        )
        // Full URL preview, rebuilt by the presenter whenever the slug text changes.
        Text(
            text = state.displayUrl,
            modifier = Modifier.padding(top = 8f)
        )
        Spacer(32f)
        BLTextButton(
            text = stringResource(
                id = if (state.wasLinkRecentlyCopied) {
                    R.string.edit_registry_link_copied_cta
                } else {
                    R.string.edit_registry_copy_link_cta
                }
            ),
            size = ButtonSize.Large,
            colors = ButtonColors.Secondary,
            onClick = {
                inputFocus.clearFocus()
                state.eventSink(EditRegistryLinkScreen.Event.CopyClicked)
            },
            modifier = Modifier.fillMaxWidth(1f),
            icon = { CopyLinkIcon(isCopied = state.wasLinkRecentlyCopied) }
        )
        Spacer(8f)
        // Sharing also closes the screen, because the presenter pops after launching the share.
        BLTextButton(
            text = stringResource(id = R.string.edit_registry_share_this_link_cta),
            size = ButtonSize.Large,
            colors = ButtonColors.Secondary,
            onClick = { state.eventSink(EditRegistryLinkScreen.Event.ShareClicked) },
            modifier = Modifier.fillMaxWidth(1f),
            icon = { ShareIcon() }
        )
    }
}
