package unnamed

import androidx.fragment.app.FragmentManager
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * After each change of the catalog activity's back stack, lays the activity's views out for the
 * catalog page now on top (app bar, banner, nav bar).
 */
class BackStackChangeListener(
    private val activity: CatalogActivity,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val top = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        (top as? CatalogScreenFragment)?.let(activity::updateViewVisibility)
    }
}
