/*
 * Builds the debug registry screen state from three sources: the role override held by the role
 * repository, the observed session role and a boolean shared preference. On each recomposition it
 * derives the role label and switch flags. It also returns an event sink whose toggles write a
 * single override back to the repository, so at most one override flag is true.
 */
package st.babyli.babylist.feature.menu.child.debug.registry

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.DebugRegistryEvent
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.State
import st.babyli.babylist.model.registry.Role
import unnamed.StringResolver
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RoleRepository
import unnamed.SessionStore
import unnamed.getBooleanAsState

class DebugRegistryPresenter(
  private val roleRepository: RoleRepository,
  private val stringProvider: StringResolver,
  private val roleStore: SessionStore<Role?>,
  private val preferences: SharedPreferences,
) : Presenter<State> {
  @Composable
  override fun present(): State {
    val scope = rememberCoroutineScope()
    // Null means no override; any non-null role marks the role as overridden and sets exactly one
    // of the three override flags.
    val overriddenRole = roleRepository.roleOverride.collectAsState().value
    val roleOverridden = overriddenRole != null

    // Observation runs in the composition's scope; a null role falls back to the missing-role
    // string.
    val role by roleStore.observeRole(scope = scope).collectAsState()
    val roleName = role?.name ?: stringProvider.getString(R.string.role_missing)
    // An active override is shown wrapped in the debug role label
    val currentRole = if (roleOverridden) stringProvider.getString(R.string.debug_role, roleName) else roleName
    val isOverrideGroupGiftIntro by preferences.getBooleanAsState("group_gift_intro")

    fun overrideRole(newRole: Role?) {
      roleRepository.setRoleOverride(newRole)
    }

    return State(
      currentRole = currentRole,
      isRoleOverridden = roleOverridden,
      isOverridePartner = overriddenRole == Role.Partner,
      isOverrideOwner = overriddenRole == Role.Owner,
      isOverrideCollaborator = overriddenRole == Role.Collaborator,
      isOverrideGroupGiftIntro = isOverrideGroupGiftIntro,
      eventSink = remember(this, overriddenRole) {
        eventSink@{ event ->
          when (event) {
            // Flips the stored value, reading it with a false default, so an unset key becomes
            // true.
            DebugRegistryEvent.OnGroupGiftIntroOverrideToggled -> preferences.edit().putBoolean("group_gift_intro", !preferences.getBoolean("group_gift_intro", false)).apply()
            // Toggling the active role clears it, and toggling another replaces it: with Owner
            // set, this sets Collaborator and the owner flag turns false.
            DebugRegistryEvent.OnOverrideCollaboratorToggled -> if (overriddenRole == Role.Collaborator) overrideRole(null) else overrideRole(Role.Collaborator)
            DebugRegistryEvent.OnOverrideOwnerToggled -> if (overriddenRole == Role.Owner) overrideRole(null) else overrideRole(Role.Owner)
            DebugRegistryEvent.OnOverridePartnerToggled -> if (overriddenRole == Role.Partner) overrideRole(null) else overrideRole(Role.Partner)
            DebugRegistryEvent.OnResetRoleOverridesClicked -> overrideRole(null)
          }
        }
      },
    )
  }
}
