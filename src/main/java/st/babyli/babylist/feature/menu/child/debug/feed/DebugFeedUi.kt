/*
 * Draws the feed debug menu as a top-aligned column of rows and switches driven by
 * DebugFeedScreen.State. Every row and switch reports a user action only by sending a
 * DebugFeedEvent into state.eventSink, and nothing here changes state itself. Whether the loading
 * dialog and the reset-override row appear depends on flags in the state.
 */
package st.babyli.babylist.feature.menu.child.debug.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugGoToRow
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider
import st.babyli.babylist.feature.menu.child.debug.DebugSwitch
import unnamed.detailsRow
import unnamed.LoadingDialog

@Composable
fun DebugFeedUi(
    modifier: Modifier = Modifier,
    state: DebugFeedScreen.State,
) {
    // The dialog is composed in addition to the column, not instead of it, so the menu stays laid
    // out beneath it while loading.
    if (state.isLoading) {
        LoadingDialog()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This row only displays the current id. Clicking it copies the id.
        detailsRow(
            title = stringResource(R.string.debug_feed_current_session_id_title),
            details = state.currentFeedSessionId,
            onClick = { state.eventSink(DebugFeedScreen.DebugFeedEvent.OnCopyToClipboard(state.currentFeedSessionId)) }
        )
        DebugInnerDivider()
        // The reset row and its divider appear only while an override is active, which keeps
        // exactly one divider after each visible row.
        if (state.isFeedSessionOverridden) {
            detailsRow(
                title = stringResource(R.string.debug_feed_clear_feed_session_title),
                onClick = { state.eventSink(DebugFeedScreen.DebugFeedEvent.ResetFeedSessionOverrides) }
            )
            DebugInnerDivider()
        }
        DebugGoToRow(
            text = stringResource(R.string.debug_feed_create_feed_session_title),
            onClick = { state.eventSink(DebugFeedScreen.DebugFeedEvent.OnViewFeedSessionOverlay) }
        )
        DebugInnerDivider()
        // The presenter inverts the stored value, so the event carries no checked value.
        DebugSwitch(
            label = stringResource(R.string.debug_feed_switch_all_feed_item_types_title),
            checked = state.allFeedItemTypesEnabled,
            onCheckedChange = {
                state.eventSink(
                    DebugFeedScreen.DebugFeedEvent.OnViewAllFeedItemTypesToggled
                )
            }
        )
        DebugInnerDivider()
        // As with the switch above, the new checked value passed to the callback is ignored and a
        // plain event is sent.
        DebugSwitch(
            label = stringResource(R.string.debug_feed_switch_feed_wbw_title),
            checked = state.feedWBWEnabled,
            onCheckedChange = {
                state.eventSink(DebugFeedScreen.DebugFeedEvent.OnFeedWBWToggled)
            }
        )
    }
}
