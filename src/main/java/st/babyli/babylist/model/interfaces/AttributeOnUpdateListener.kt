/*
 * Callback contract reporting attribute edits keyed by a string with an action, quantity changes,
 * and failed validation.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.CatalogItemAction
import st.babyli.babylist.model.catalog.ItemAttribute

interface AttributeOnUpdateListener {
    fun onAttributeUpdate(
        key: String,
        value: ItemAttribute,
        action: CatalogItemAction
    )

    fun onQuantityUpdate(value: Int)

    fun onValidationFailed()
}
