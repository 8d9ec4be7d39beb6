/*
 * Pairs a possibly absent RegItem with the registry categories to show.
 */
package st.babyli.babylist.model.registry

data class RegItemUIModel(
    val regItem: RegItem?,
    val categories: List<RegistryCategory>
)
