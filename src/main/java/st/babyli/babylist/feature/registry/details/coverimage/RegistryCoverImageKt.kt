/*
 * Renders the cover image picker as a scaffolded list with one row per theme option and no state
 * of its own. A row is marked selected when its header image URL equals state.selectedHeaderUrl.
 * Taps, system back and the toolbar navigation icon all go out through state.eventSink as
 * RegistryCoverImageEvent values, so the highlighted row changes only when the caller supplies new
 * state.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegistryThemeOption
import unnamed.AppColors
import unnamed.BLIcons
import unnamed.BlScaffold as Scaffold
import unnamed.ThemeOptionContent
import unnamed.rippleClickable as clickableItem

@Composable
fun RegistryCoverImage(
    modifier: Modifier,
    state: RegistryCoverImageScreen.State
) {
    // System back and the toolbar navigation icon both send GoBack, so the two ways out of the
    // screen act the same.
    BackHandler { state.eventSink(RegistryCoverImageScreen.RegistryCoverImageEvent.GoBack) }
    val toolbarTitle = stringResource(id = R.string.cover_image)
    Scaffold(
        title = toolbarTitle,
        modifier = modifier,
        onNavigationClick = { state.eventSink(RegistryCoverImageScreen.RegistryCoverImageEvent.GoBack) }
    ) { paddingModifier ->
        LazyColumn(modifier = Modifier.padding(paddingModifier)) {
            // Each header URL serves both as the LazyColumn key and as the selection test.
            // LazyColumn rejects duplicate keys, so two options sharing a URL would fail here
            // rather than both show as selected.
            items(state.themeOptions, key = { it.headerImageUrl }) { option ->
                ThemeOptionRow(
                    option = option,
                    selected = option.headerImageUrl == state.selectedHeaderUrl,
                    onSelect = state.eventSink
                )
            }
        }
    }
}

/**
 * Draws one theme option as a full-width row at least 80dp tall. The selection badge overlays the
 * option's image and label only when selected is true.
 */
@Composable
fun ThemeOptionRow(
    option: RegistryThemeOption,
    selected: Boolean,
    onSelect: (RegistryCoverImageScreen.RegistryCoverImageEvent) -> Unit
) {
    // The whole row is the tap target, and a tap sends OptionSelected even when the option is
    // already selected.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .clickableItem(onClick = {
                onSelect(RegistryCoverImageScreen.RegistryCoverImageEvent.OptionSelected(option))
            })
    ) {
        // The content is emitted before the badge, so the badge, drawn later in the same Box, sits
        // on top of it at the bottom end.
        ThemeOptionContent(option.headerImageUrl, option.label)
        // Modifier order sets the badge geometry: the first padding leaves an 8dp margin outside
        // the circle, and size(32) followed by padding(6) leaves a 32 - 2×6 = 20dp interior. That
        // matches the icon's 20dp size.
        if (selected) {
            // Round checkmark badge marking the selected theme
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(AppColors.background.primary, CircleShape)
                    .border(1.dp, AppColors.accent.main, CircleShape)
                    .size(32.dp)
                    .padding(6.dp)
                    .align(Alignment.BottomEnd)
            ) {
                // The selected string is the icon's content description, so accessibility services
                // can announce the selected row.
                BLIcons.Check(
                    Modifier.size(20.dp),
                    AppColors.accent.main,
                    stringResource(id = R.string.selected)
                )
            }
        }
    }
}
