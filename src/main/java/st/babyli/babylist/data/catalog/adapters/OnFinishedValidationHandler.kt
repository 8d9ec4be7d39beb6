/*
 * Callback that reports whether validation passed for a catalog action.
 */
package st.babyli.babylist.data.catalog.adapters

import st.babyli.babylist.activities.catalog.CatalogAction

interface OnFinishedValidationHandler {
    fun onFinishedValidationForAction(success: Boolean, action: CatalogAction)
}
