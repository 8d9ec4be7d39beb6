package st.babyli.babylist.helpers

import app.avo.inspector.AvoInspectorEnv
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.data.User

/**
 * The values the analytics set-up reports about this app and its user.
 */
class AppConfig private constructor() {

    fun env(): AvoInspectorEnv = if (DebugFlags.isDebug()) AvoInspectorEnv.Dev else AvoInspectorEnv.Prod

    /** The signed-in user's id, or null when no valid user is cached. */
    fun userId(): String? {
        val user = User.cachedUser()
        return if (user.isValid()) user.userId else null
    }

    fun appName(): String = App.getInstance().getString(R.string.app_name)

    fun appType(): String = "android"

    companion object {
        @JvmStatic
        val instance: AppConfig by lazy { AppConfig() }
    }
}
