/*
 * Describes a registry store and its nullable item list.
 */
package st.babyli.babylist.model.registry

import java.util.Locale

data class RegistryStore(
    val storeDisplayName: String,
    val storeName: String?,
    var items: List<RegItem>?
) {

    fun hasItems(): Boolean = items?.isNotEmpty() ?: false

    /**
     * True when the US-lowercased store name contains "babylist"; a null name gives false.
     */
    val isBabylist: Boolean
        get() = storeName?.lowercase(Locale.US)?.contains("babylist") ?: false
}
