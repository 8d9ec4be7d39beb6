/*
 * Builds a full-height sort and filter screen: a back bar on top, a scrolling middle and a fixed
 * apply/clear bar at the bottom. The middle holds a collapsible sort section followed by
 * caller-supplied filter content. The sort section's subtitle is the label of the option whose key
 * equals currentSort. Picking a different option reports its key through onSortSelected. The
 * caller keeps the selected key and passes it back in, so the radio rows show whatever currentSort
 * says. The bottom buttons clear focus before calling onApply or onClear.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SortFilterOverlay(categoryOptions: SharedCategoryOptions<SortOption>, currentSort: String, onSortSelected: (String) -> Unit, onBack: () -> Unit, onApply: () -> Unit, onClear: () -> Unit, modifier: Modifier, showSort: Boolean, content: @Composable () -> Unit) {
    Column(modifier = Modifier.background(ColorTokens.Surface.primary), verticalArrangement = Arrangement.Bottom) {
        NavigationBar(onBack = onBack)

        // The caller's modifier goes on this inner column, not the outer one. weight(1f) gives it
        // all height left over after the top bar and the bottom bar, so only this part scrolls.
        Column(modifier = modifier.weight(1f).verticalScroll(rememberScrollState())) {
            val sortTitle = stringResource(R.string.sort_title)
            // If no option's key matches currentSort, selectedOption is null, so the collapsed
            // section shows no subtitle.
            val selectedOption = categoryOptions.firstOrNull { it.key == currentSort }
            CollapsibleSection(
                title = sortTitle,
                subtitle = selectedOption?.label,
                initiallyExpanded = showSort,
            ) {
                SortSection(categoryOptions = categoryOptions, currentSort = currentSort, onSortSelected = onSortSelected)
            }

            content()
        }

        ApplyFiltersSection(onApply = onApply, onClear = onClear)
    }
}

@Composable
fun NavigationBar(onBack: () -> Unit) {
    val navTitle = stringResource(R.string.nav_title)

    TopBar(
        title = navTitle,
        backgroundColor = ColorTokens.Surface.primary,
        navigationIcon = TopBarIcons.navigation,
        onNavigationClick = { onBack() },
    )
}

@Composable
fun CollapsibleSection(title: String, subtitle: String?, initiallyExpanded: Boolean, content: @Composable () -> Unit) {
    // The state is remembered without a key, so initiallyExpanded is read only on first
    // composition; a later change to showSort does not reopen or close a section that is already
    // shown.
    var expanded by remember { mutableStateOf(initiallyExpanded) }

    // Expanding and collapsing use two tap targets that never overlap in time. The whole column
    // accepts taps only while collapsed, and the header accepts taps only while expanded. So taps
    // inside the expanded content never collapse the section.
    Column(
        modifier = Modifier
            .animateContentSize(animationSpec = tween(durationMillis = 50))
            .tappable(enabled = !expanded) { expanded = true }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .tappable(enabled = expanded) { expanded = false }
                .padding(top = 4.dp),
            title = title,
            expanded = expanded,
        )

        // The subtitle is only shown while the section is collapsed.
        val visibleSubtitle = if (subtitle.isNullOrEmpty()) null else subtitle
        // An empty subtitle is treated like null, so no blank line animates in when the section
        // collapses.
        if (visibleSubtitle != null) {
            AnimatedVisibility(
                visible = !expanded,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                Text(text = visibleSubtitle)
            }
        }

        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            content()
        }
    }
}

@Composable
fun Header(modifier: Modifier, title: String, expanded: Boolean) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = title,
            color = ThemeColors.Text.primary,
            style = TextStyles.body.emphasized(),
        )
        // The icon shows the action a tap will do: Collapse while open, Expand while closed.
        if (expanded) {
            AppIcons.Collapse(modifier = Modifier.align(Alignment.CenterVertically), tint = ColorTokens.Icon.secondary)
        } else {
            AppIcons.Expand(modifier = Modifier.align(Alignment.CenterVertically), tint = ColorTokens.Icon.secondary)
        }
    }
}

@Composable
fun SortSection(categoryOptions: SharedCategoryOptions<SortOption>, currentSort: String, onSortSelected: (String) -> Unit) {
    // Rows are drawn in the iteration order of categoryOptions, one per option; the row whose key
    // equals currentSort is marked selected.
    for (sortOption in categoryOptions) {
        val selected = sortOption.key == currentSort
        RadioRow(
            label = sortOption.label,
            selected = selected,
            onClick = { if (!selected) onSortSelected(sortOption.key) },
        )
    }
}

@Composable
fun RadioRow(label: String, selected: Boolean, rating: Double? = null, trailingText: String? = null, enabled: Boolean = true, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .tappable(enabled = enabled) { onClick() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The disabled look is left to the radio button; the row's tap handler is also turned off
        // through the same enabled flag.
        RadioButtonWithLabel(label = label, selected = selected, size = RadioButtonSize.Default, enabled = enabled)
        if (rating != null) {
            HorizontalSpacer(6.dp)
            // A disabled row dims the stars to 30% opacity, matching its inactive state.
            StarRating(rating, 0, StarSize.XL, Modifier.alpha(if (enabled) 1.0f else 0.3f))
        }
        if (trailingText != null) {
            // The weighted spacer pushes the trailing text to the row's right edge, whatever the
            // label and rating widths are.
            Spacer(Modifier.weight(1f))
            Text(
                text = trailingText,
                color = ThemeColors.Text.secondary,
                style = TextStyles.caption,
            )
        }
    }
}

@Composable
fun ApplyFiltersSection(onApply: () -> Unit, onClear: () -> Unit) {
    val focusManager = LocalFocusManager.current

    HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = ColorTokens.Border.primary)
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This button calls onApply. Like the button below, it clears focus before its callback,
        // so a focused field inside the content loses focus first.
        TextLinkButton(
            text = stringResource(R.string.sort_filter_overlay_kt_text_071b),
            onClick = {
                focusManager.clearFocus()
                onApply()
            },
            style = TextStyles.body.emphasized(),
            contentPadding = PaddingValues(vertical = 12.dp),
        )
        Spacer(Modifier.weight(1f))
        // This button calls onClear; the weighted spacer above pins it to the right end of the
        // bar.
        ActionButton(
            text = stringResource(R.string.sort_filter_overlay_kt_text),
            size = ButtonSize.Regular,
            variant = ButtonVariant.Filled,
            onClick = {
                focusManager.clearFocus()
                onClear()
            },
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
