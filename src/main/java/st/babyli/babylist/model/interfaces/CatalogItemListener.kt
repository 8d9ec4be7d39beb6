/*
 * Callback pair that receives a catalog item on success, or a bare failure signal.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.catalog.CatalogGenericItem

interface CatalogItemListener {
    fun onSuccess(item: CatalogGenericItem)

    fun onFailed()
}
