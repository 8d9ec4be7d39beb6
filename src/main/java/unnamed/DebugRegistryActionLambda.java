/*
 * Handles debug-screen events for a registry presenter. Most events edit role-override keys in the
 * role repository's SharedPreferences and then push the repository's currentRole into roleState.
 * Each of the three override toggles sets its own key and clears the other two. If the captured
 * role already equals that toggle's role, it clears its own key instead. Reset clears all three
 * keys. The group-gift event flips a boolean in the presenter's own preferences. Any other event
 * goes to Unreachable.fail and returns null.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen;
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter;
import st.babyli.babylist.model.registry.Role;

public final class DebugRegistryActionLambda implements Function1 {
    public final DebugRegistryPresenter registryOwner;
    /**
     * The role captured when this lambda was created. It decides whether each toggle turns its
     * override on or off.
     */
    public final Role role;

    public DebugRegistryActionLambda(DebugRegistryPresenter registryOwner, Role role) {
        this.registryOwner = registryOwner;
        this.role = role;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DebugRegistryScreen.DebugRegistryEvent event = (DebugRegistryScreen.DebugRegistryEvent) obj;
        event.getClass();
        DebugRegistryPresenter presenter = this.registryOwner;
        RoleRepository roleRepository = presenter.roleRepository;
        if (event.equals(DebugRegistryScreen.DebugRegistryEvent.OnOverrideOwnerToggled.INSTANCE)) {
            // If the captured role is already Owner, the owner key is removed. For any other role,
            // the owner key is set and the partner and collaborator keys are removed, so this
            // branch leaves at most one of the three keys set.
            boolean overrideOwner = this.role != Role.Owner;
            SharedPreferences.Editor editor = roleRepository.preferences.edit();
            if (overrideOwner) {
                editor.putBoolean("override_as_registry_owner", true);
                editor.remove("override_as_registry_partner");
                editor.remove("override_as_registry_collaborator");
            } else {
                editor.remove("override_as_registry_owner");
            }
            // apply updates the in-memory preference values before it returns and writes them to
            // disk in the background.
            editor.apply();
            // Recomputes the role after the edit and stores it in roleState, so anything that
            // reads roleState sees the new role.
            roleRepository.roleState.setValue(roleRepository.currentRole());
        } else if (event.equals(DebugRegistryScreen.DebugRegistryEvent.OnOverridePartnerToggled.INSTANCE)) {
            // Same rule as the owner branch, applied to the partner key.
            boolean overridePartner = this.role != Role.Partner;
            SharedPreferences.Editor editor = roleRepository.preferences.edit();
            if (overridePartner) {
                editor.putBoolean("override_as_registry_partner", true);
                editor.remove("override_as_registry_owner");
                editor.remove("override_as_registry_collaborator");
            } else {
                editor.remove("override_as_registry_partner");
            }
            editor.apply();
            roleRepository.roleState.setValue(roleRepository.currentRole());
        } else if (event.equals(DebugRegistryScreen.DebugRegistryEvent.OnOverrideCollaboratorToggled.INSTANCE)) {
            // Same rule again, applied to the collaborator key.
            boolean overrideCollaborator = this.role != Role.Collaborator;
            SharedPreferences.Editor editor = roleRepository.preferences.edit();
            if (overrideCollaborator) {
                editor.putBoolean("override_as_registry_collaborator", true);
                editor.remove("override_as_registry_owner");
                editor.remove("override_as_registry_partner");
            } else {
                editor.remove("override_as_registry_collaborator");
            }
            editor.apply();
            roleRepository.roleState.setValue(roleRepository.currentRole());
        } else if (event.equals(DebugRegistryScreen.DebugRegistryEvent.OnResetRoleOverridesClicked.INSTANCE)) {
            // Removes all three override keys in one edit.
            SharedPreferences.Editor editor = roleRepository.preferences.edit();
            editor.remove("override_as_registry_owner");
            editor.remove("override_as_registry_partner");
            editor.remove("override_as_registry_collaborator");
            editor.apply();
            roleRepository.roleState.setValue(roleRepository.currentRole());
        } else {
            // Any event other than the five handled here ends in Unreachable.fail.
            if (!event.equals(DebugRegistryScreen.DebugRegistryEvent.OnGroupGiftIntroOverrideToggled.INSTANCE)) {
                Unreachable.fail();
                return null;
            }
            SharedPreferences sharedPreferences = presenter.preferences;
            sharedPreferences.getClass();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Reads the stored flag, defaulting to false, and writes its negation. A missing key
            // therefore becomes true, and true becomes false.
            editor.putBoolean("group_gift_intro", !sharedPreferences.getBoolean("group_gift_intro", false)).apply();
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
