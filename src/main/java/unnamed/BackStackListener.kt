package unnamed

import androidx.fragment.app.FragmentManager
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * Takes the catalog activity back to its first page: registered before a pop, it pops again
 * after each change until one entry is left, then unregisters itself.
 */
class BackStackListener(
    private val activity: CatalogActivity,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            fragmentManager.removeOnBackStackChangedListener(this)
        }
    }
}
