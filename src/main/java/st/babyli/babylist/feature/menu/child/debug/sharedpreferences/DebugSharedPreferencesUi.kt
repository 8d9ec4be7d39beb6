/*
 * Draws the presenter's state in a scaffold titled from the state, with one row per preference,
 * and sends every user action back through eventSink. System back and the toolbar icon both emit
 * GoBack, so leaving always goes through the presenter's navigator. An empty entry list shows a
 * single empty-label row instead.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import st.babyli.babylist.R
import unnamed.AppColors as Palette
import unnamed.BlScaffold as blScaffold
import unnamed.detailsRow
import unnamed.row

@Composable
fun DebugSharedPreferencesUi(modifier: Modifier, state: DebugSharedPreferencesScreen.DebugSharedPreferencesState) {
    // Intercepts the system back gesture so it is handled by the presenter rather than the default
    // back behaviour.
    BackHandler(onBack = remember(state) { { state.eventSink(SharedPrefsEvent.GoBack) } })
    blScaffold(
        modifier = modifier,
        title = state.title,
        backgroundColor = Palette.surface.primary,
        onNavigationClick = remember(state) { { state.eventSink(SharedPrefsEvent.GoBack) } },
        content = { Column(Modifier.padding(it)) { PrefsContent(state = state) } },
    )
}

@Composable
private fun PrefsContent(state: DebugSharedPreferencesScreen.DebugSharedPreferencesState) {
    // Each row shows the key and the value's toString(), and Unsupported entries carry a null
    // value.
    when {
        state.prefs.entries.isEmpty() -> detailsRow(title = stringResource(R.string.label_empty))
        else -> state.prefs.entries.forEach { entry ->
            row(
                leadingContent = {
                    Text(entry.key)
                },
                headlineContent = {
                    Text(entry.value.toString())
                },
                onClick = remember(state, entry) {
                    {
                        // The whole entry is sent because applyChange needs its key and recorded
                        // class.
                        state.eventSink(SharedPrefsEvent.ButtonClicked(entry))
                    }
                },
            )
            // A divider follows every row, including the last one.
            HorizontalDivider(color = Palette.border.divider)
        }
    }
}
