package unnamed

import com.slack.circuit.runtime.screen.Screen

/**
 * Base of the shipping preferences fragment (BundledShippingFragment) under its Hilt base,
 * written from its calls: a menu child's hosted fragment (BaseNavFragment, so the toolbar's save
 * and back reach it and its navigation reaches the screen's presenter) that turns the toolbar's
 * save on or off, opens a screen, and is told the height of its app bar.
 */
abstract class BaseSettingsNavFragment : BaseNavFragment() {

    /** The app bar's height the page reports. */
    private var appbarHeight: Int = 0

    /** Turns the toolbar's save on or off. */
    fun updateSaveState(enabled: Boolean) {
        BaseNavFragment.updateSaveState(this, enabled)
    }

    /** Opens [screen] from the menu child. */
    fun goTo(screen: Screen) {
        navigateTo(screen)
    }

    fun setAppbarHeight(height: Int) {
        appbarHeight = height
    }
}
