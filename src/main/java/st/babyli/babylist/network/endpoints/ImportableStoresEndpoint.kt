/*
 * Wraps a non-null list of ImportableStore entries in the property stores.
 */
package st.babyli.babylist.network.endpoints

data class ImportableStoresEndpoint (
    val stores: List<ImportableStore>
)
