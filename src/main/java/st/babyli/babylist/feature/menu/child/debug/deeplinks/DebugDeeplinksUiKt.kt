/*
 * Renders the debug deeplinks screen as a scaffold that holds a free-text URL field followed by
 * one section per category. Every interaction becomes an Event passed to state.eventSink: back
 * presses, the Go key in the URL field, and clicks on a deeplink's URL. A deeplink with one URL is
 * a single clickable row. A deeplink with several URLs shows each one as its own click target. In
 * both cases the chosen URL travels with the deeplink.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import st.babyli.babylist.feature.menu.MenuHeader
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.child.debug.DebugDivider
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen.Event
import unnamed.AppColors as BlColors
import unnamed.AppTypography
import unnamed.row as BlListItem
import unnamed.BlScaffold
import unnamed.DebugDeeplinks.Category
import unnamed.DebugDeeplinks.Deeplink
import st.babyli.babylist.R

@Composable
internal fun DebugDeeplinksUi(
    modifier: Modifier = Modifier,
    state: DebugDeeplinksScreen.State,
) {
    // The system back gesture and the toolbar arrow send the same event, so both end in the
    // presenter's navigator pop.
    BackHandler { state.eventSink(Event.OnBackPressed) }
    BlScaffold(
        title = stringResource(R.string.debug_ui_text_029b),
        modifier = modifier,
        backgroundColor = BlColors.background.primary,
        onNavigationClick = { state.eventSink(Event.OnBackPressed) },
        navigationIcon = {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        },
    ) {
        DeeplinksContent(state)
    }
}

@Composable
internal fun DeeplinksContent(state: DebugDeeplinksScreen.State) {
    CustomDeeplinkRow(state = state)
    // The map's iteration order sets the section order, and each section ends with a DebugDivider.
    for ((category, deeplinks) in state.deeplinksByCategory) {
        Header(type = category)
        deeplinks.fastForEachIndexed { index, deeplink ->
            if (index > 0) {
                // The divider is placed only between rows because index 0 skips it. A section with
                // n deeplinks therefore gets n - 1 inner dividers; for example, 3 rows give 2.
                DebugInnerDivider()
            }

            // Deeplinks with several URLs let the user pick one; the others open on a single click.
            if (deeplink.urls.size > 1) {
                MultipleUrlContent(
                    deeplink = deeplink,
                    onResult = { url -> state.eventSink(Event.OnDeeplinkClicked(deeplink, url)) },
                )
            } else {
                // This branch expects exactly one URL, since the click handler uses single() and
                // SingleUrlContent uses first(), and both throw on an empty list.
                SingleUrlContent(
                    deeplink = deeplink,
                    onClick = { state.eventSink(Event.OnDeeplinkClicked(deeplink, deeplink.urls.single())) },
                )
            }
        }
        DebugDivider()
    }
}

@Composable
internal fun CustomDeeplinkRow(state: DebugDeeplinksScreen.State) {
    MenuHeader(MenuListEntry.MenuHeader(R.string.debug_deeplinks_ui_kt))

    // The typed text is held with remember inside the supporting slot. It lasts across
    // recompositions of this row but not across configuration changes. Pressing Go sends whatever
    // text is current, including an empty string.
    BlListItem(
        modifier = Modifier.background(BlColors.surface.primary),
        headlineContent = { Text(text = "URL") },
        supportingContent = {
            var url by remember { mutableStateOf("") }
            TextField(
                value = url,
                onValueChange = { url = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(
                    onGo = { state.eventSink(Event.OnCustomDeeplinkNavigate(url)) },
                ),
            )
        },
    )
}

@Composable
internal fun Header(type: Category) {
    // Category titles are upper-cased for display, and the 40dp top padding separates each section
    // from the content above it.
    Text(
        text = type.title.uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 40.dp,
                bottom = 6.dp,
            ),
        style = AppTypography.sectionTitle.copy(color = BlColors.text.secondary),
    )
}

@Composable
internal fun MultipleUrlContent(deeplink: Deeplink, onResult: (String) -> Unit) {
    // Unlike SingleUrlContent, the row itself has no onClick; each URL line is clickable on its
    // own and passes its URL to onResult.
    BlListItem(
        modifier = Modifier.background(BlColors.surface.primary),
        headlineContent = { Text(text = deeplink.title) },
        supportingContent = {
            deeplink.urls.forEach { url ->
                Text(text = url, modifier = Modifier.clickable { onResult(url) })
            }
        },
    )
}

@Composable
internal fun SingleUrlContent(deeplink: Deeplink, onClick: () -> Unit) {
    // Only the first URL is displayed, while the click callback picks its URL separately.
    val url = deeplink.urls.first()
    BlListItem(
        modifier = Modifier.background(BlColors.surface.primary),
        headlineContent = { Text(text = deeplink.title) },
        supportingContent = { Text(text = url) },
        onClick = onClick,
    )
}
