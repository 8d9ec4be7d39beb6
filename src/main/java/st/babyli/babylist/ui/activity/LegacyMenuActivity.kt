package st.babyli.babylist.ui.activity

import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.model.registry.Registry

/**
 * The view-based settings host the older menu screens (such as the arrival date editor) run in: it
 * shows their loading indicator and holds the registry being edited, if it was handed one.
 */
open class LegacyMenuActivity : BaseActivity() {
    var registry: Registry? = null

    /** Where an editing screen returns once done; screens get it by ordinal under "returnTo". The sources name only the menu. */
    enum class ReturnTo { MENU }
}
