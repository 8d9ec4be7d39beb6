package base

import st.babyli.babylist.App
import unnamed.AppActivity

/**
 * Base of the app activities that set a Compose content of their own (the claim box activity): an
 * app activity ([AppActivity]: the fields every app activity has), injected from the app's
 * component once it has its context, before onCreate goes on, as Hilt's generated activity bases
 * do.
 */
abstract class ComposeBaseActivity : AppActivity() {

    init {
        addOnContextAvailableListener { App.appComponent.injectAppActivity(this) }
    }
}
