package unnamed

import st.babyli.babylist.model.registry.Role

/**
 * The registry details' edit switch, read once by RegistryDetailsPresenter: editing is enabled for
 * the registry's primary role only (its owner, as FeatureFlags3.isPrimaryRole reads it), the role
 * the role store resolves now.
 */
class FeatureFlags(private val roles: RegistryRoleStore) {
    fun isEditingEnabled(): Boolean = roles.currentRole() == Role.Owner
}
