/*
 * Reads the current values of the registry, user and role state flows and passes them to
 * RoleRules.resolve. Each call reads them once, so the result does not follow later changes.
 */
package unnamed

import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Role

class RoleResolver(
   val roleState: RoleState,
   val registryState: ActiveRegistryRepository,
   val userState: CurrentUserRepository
) {
   fun resolveRole(): Role {
      val registry = registryState.registryFlow.state.value.getValueOrNull()
      val user = userState.userFlow.state.value.getValueOrNull()
      val role = roleState.roleFlow.state.value

      return RoleRules.resolve(
         registry = registry,
         user = user,
         role = role
      )
   }
}
