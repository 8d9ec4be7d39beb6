/*
 * Pairs a registry category with its items and a collapsed flag that defaults to false.
 */
package st.babyli.babylist.model.registry

data class CategoryUiData(
    val category: RegistryCategory,
    val regItems: List<RegItem>,
    val isCollapsed: Boolean = false
)
