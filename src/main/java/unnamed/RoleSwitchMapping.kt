/*
 * Maps each Role ordinal to a small case number: Owner 1, Partner 2, Collaborator 3 and GiftGiver
 * 4.
 */
package unnamed

import st.babyli.babylist.model.registry.Role

object RoleSwitchMapping {
	@JvmField
	val roleSwitchMap: IntArray

	init {
		// Roles not listed keep 0, so a new Role value needs its own entry here.
		val map = IntArray(Role.values().size)
		map[Role.Owner.ordinal] = 1
		map[Role.Partner.ordinal] = 2
		map[Role.Collaborator.ordinal] = 3
		map[Role.GiftGiver.ordinal] = 4
		roleSwitchMap = map
	}
}
