/*
 * Callback reporting whether validation succeeded for a given catalog item action.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.CatalogItemAction

interface OnFinishedValidationHandler {
    fun onFinishedValidationForAction(success: Boolean, action: CatalogItemAction)
}
