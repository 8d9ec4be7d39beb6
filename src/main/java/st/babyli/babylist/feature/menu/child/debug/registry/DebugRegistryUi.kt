/*
 * Renders the debug registry state as a column with a current role row, an optional reset row and
 * four switches. The switches only show flags and forward events. Each click sends one event
 * through the state's sink, and the presenter computes the resulting value.
 */
package st.babyli.babylist.feature.menu.child.debug.registry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider
import st.babyli.babylist.feature.menu.child.debug.DebugSwitch
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.DebugRegistryEvent
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.State
import unnamed.detailsRow

@Composable
fun DebugRegistryUi(modifier: Modifier = Modifier, state: State) {
  Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    detailsRow(title = stringResource(R.string.debug_current_role), details = state.currentRole)
    DebugInnerDivider()

    // The reset row appears only while an override is active.
    if (state.isRoleOverridden) {
      detailsRow(
        title = stringResource(R.string.debug_reset_role_override),
        onClick = remember(state) { { state.eventSink(DebugRegistryEvent.OnResetRoleOverridesClicked) } },
      )
      DebugInnerDivider()
    }
    // The owner, partner and collaborator switches mirror one shared override, so turning one on
    // turns any other off in the next state.
    DebugSwitch(
      label = stringResource(R.string.register_gift_registry),
      checked = state.isOverrideOwner,
      onCheckedChange = remember(state) {
        { state.eventSink(DebugRegistryEvent.OnOverrideOwnerToggled) }
      },
    )
    DebugInnerDivider()
    DebugSwitch(
      label = stringResource(R.string.join_baby_registry),
      checked = state.isOverridePartner,
      onCheckedChange = remember(state) {
        { state.eventSink(DebugRegistryEvent.OnOverridePartnerToggled) }
      },
    )
    DebugInnerDivider()
    DebugSwitch(
      label = stringResource(R.string.group_gift_registry),
      checked = state.isOverrideCollaborator,
      onCheckedChange = remember(state) {
        { state.eventSink(DebugRegistryEvent.OnOverrideCollaboratorToggled) }
      },
    )
    DebugInnerDivider()
    // Backed by a stored preference, not the role override, so the reset row leaves it unchanged.
    DebugSwitch(
      label = stringResource(R.string.group_gift_intro),
      checked = state.isOverrideGroupGiftIntro,
      onCheckedChange = remember(state) {
        { state.eventSink(DebugRegistryEvent.OnGroupGiftIntroOverrideToggled) }
      },
    )
  }
}
