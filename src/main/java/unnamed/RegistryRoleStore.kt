package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.model.user.UserV3

/**
 * The signed-in user's role on the active registry: the debug menu's override when one is set,
 * else the role the user's registry list gives the active registry (null without either).
 */
class RegistryRoleStore(
    private val roleRepository: RoleRepository,
    private val registryRepository: ActiveRegistryRepository,
    private val userRepository: UserV3Repository,
) : SessionStore<Role?> {

    override fun observeRole(scope: CoroutineScope): StateFlow<Role?> =
        combine(roleRepository.roleOverride, registryRepository.state, userRepository.userFlow) { override, registry, user ->
            override ?: roleOn(registry.getValueOrNull()?.id, user.getValueOrNull())
        }.stateIn(scope, SharingStarted.Eagerly, currentRole())

    fun currentRole(): Role? =
        roleRepository.roleOverride.value ?: roleOn(registryRepository.getRegistry2()?.id, userRepository.getUser())

    private fun roleOn(registryId: Int?, user: UserV3?): Role? =
        registryId?.let { id -> user?.registries?.firstOrNull { it.id == id }?.role }
}
