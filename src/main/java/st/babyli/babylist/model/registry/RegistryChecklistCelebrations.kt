/*
 * Per-registry flags recording whether the essentials and totals checklist celebrations were
 * shown; both start false.
 */
package st.babyli.babylist.model.registry

data class RegistryChecklistCelebrations(
    var registryId: Int? = null,
    var essentialsCelebrationsShown: Boolean = false,
    var totalsCelebrationsShown: Boolean = false
)
