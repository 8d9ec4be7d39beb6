/*
 * Draws the home debug menu as an optional loading dialog composed alongside a column that holds
 * one switch. The switch shows allHomeItemTypesEnabled and ignores the checked value it receives.
 * Instead it sends the toggle event, so the presenter decides the new value.
 */
package st.babyli.babylist.feature.menu.child.debug.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugSwitch
import unnamed.LoadingDialog

@Composable
fun DebugHomeUi(
    modifier: Modifier = Modifier,
    state: DebugHomeScreen.State,
) {
    if (state.isLoading) {
        LoadingDialog()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DebugSwitch(
            label = stringResource(R.string.debug_home_switch_all_home_item_types_title),
            checked = state.allHomeItemTypesEnabled,
            onCheckedChange = {
                state.eventSink(
                    DebugHomeScreen.Event.OnViewAllHomeItemTypesToggled
                )
            }
        )
    }
}
