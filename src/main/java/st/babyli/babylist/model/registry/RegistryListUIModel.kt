/*
 * Wraps registry items and categories as list rows whose id comes from the wrapped model and whose
 * Type tells them apart.
 */
package st.babyli.babylist.model.registry

sealed class RegistryListUIModel(val id: Int, val type: Type) {
	data class RegItem(val regItem: st.babyli.babylist.model.registry.RegItem) :
		RegistryListUIModel(regItem.id, Type.Item)

	data class Category(val category: RegistryCategory, val isCollapsed: Boolean) :
		RegistryListUIModel(category.id, Type.Category)

	enum class Type { Item, Category }
}
