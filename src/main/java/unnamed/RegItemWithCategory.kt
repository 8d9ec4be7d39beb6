package unnamed

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory

/** A registry item with the category it is filed under (none for an item outside every category). */
data class RegItemWithCategory(val regItem: RegItem, val category: RegistryCategory?)
