/*
 * Declares the catalog fragments' base, which must accept its CatalogActivity host.
 */
package unnamed

import st.babyli.babylist.ui.activity.CatalogActivity

abstract class BaseCatalogFragment : androidx.fragment.app.Fragment() {
    abstract fun attachActivity(activity: CatalogActivity)
}
