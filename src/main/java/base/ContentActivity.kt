package base

import st.babyli.babylist.App
import unnamed.AppActivity

/**
 * Base of the app activities that host a content fragment of their own (the free box's how to
 * qualify): an app activity ([AppActivity]: the fields every app activity has), injected from the
 * app's component once it has its context, as Hilt's generated activity bases do.
 */
abstract class ContentActivity : AppActivity() {

    init {
        addOnContextAvailableListener { App.appComponent.injectAppActivity(this) }
    }
}
