/*
 * Draws the debug screen: a scaffold titled with the screen name, where both the back arrow and
 * the system back button send OnBackPressed, over a list with one row per database field.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.AppColors
import androidx.activity.compose.BackHandler
import unnamed.detailsRow
import unnamed.row
import unnamed.scaffold

@Composable
fun DebugDatabasesUi(modifier: Modifier, state: DebugDatabasesScreen.State) {
    BackHandler { state.eventSink(DebugDatabasesScreen.Event.OnBackPressed) }
    scaffold(
        title = state.name,
        modifier = modifier,
        containerColor = AppColors.background.primary,
        onNavigate = { state.eventSink(DebugDatabasesScreen.Event.OnBackPressed) },
        topBar = {}
    ) {
        Column {
            DatabaseContent(state)
        }
    }
}

@Composable
fun DatabaseContent(state: DebugDatabasesScreen.State) {
    if (state.database.fields.isNotEmpty()) {
        // Each row shows the field name over the value's toString, so a null value shows as
        // "null"; tapping the row sends the field name, not its value, to be copied.
        state.database.fields.forEach { field ->
            row(
                headlineContent = { Text(text = field.name) },
                supportingContent = { Text(text = field.value.toString()) },
                onClick = { state.eventSink(DebugDatabasesScreen.Event.OnCopyToClipboard(field.name)) }
            )
            HorizontalDivider(color = AppColors.border.divider)
        }
    } else {
        // An empty field list shows a single row with the no_fields string instead.
        detailsRow(
            title = stringResource(id = R.string.no_fields)
        )
    }
}
