package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import st.babyli.babylist.model.registry.Role

/**
 * The debug menu's registry role override: at most one of owner, partner or collaborator, kept as
 * a flag in [preferences] ("override_as_registry_owner", "..._partner", "..._collaborator"); null
 * when no override is set and the user's own role applies.
 */
class RoleRepository(@JvmField val preferences: SharedPreferences) {

    /** The override now stored; set again after each change to the flags. */
    @JvmField
    val roleState: MutableStateFlow<Role?> = MutableStateFlow(currentRole())

    val roleOverride: StateFlow<Role?>
        get() = roleState

    /** The stored override, read from the flags (owner first, then partner, then collaborator). */
    fun currentRole(): Role? = when {
        preferences.getBoolean(OWNER, false) -> Role.Owner
        preferences.getBoolean(PARTNER, false) -> Role.Partner
        preferences.getBoolean(COLLABORATOR, false) -> Role.Collaborator
        else -> null
    }

    /** Stores [role] as the only override (null clears them all), then publishes it. */
    fun setRoleOverride(role: Role?) {
        val editor = preferences.edit()
        editor.remove(OWNER)
        editor.remove(PARTNER)
        editor.remove(COLLABORATOR)
        when (role) {
            Role.Owner -> editor.putBoolean(OWNER, true)
            Role.Partner -> editor.putBoolean(PARTNER, true)
            Role.Collaborator -> editor.putBoolean(COLLABORATOR, true)
            Role.GiftGiver, null -> {}
        }
        editor.apply()
        roleState.value = currentRole()
    }

    private companion object {
        const val OWNER = "override_as_registry_owner"
        const val PARTNER = "override_as_registry_partner"
        const val COLLABORATOR = "override_as_registry_collaborator"
    }
}
