package st.babyli.babylist.helpers

import app.avo.inspector.AvoInspectorEnv
import st.babyli.babylist.App
import st.babyli.babylist.R

/**
 * The values the analytics set-up reports about this app and its user.
 */
class AppConfig private constructor() {

    fun env(): AvoInspectorEnv = if (DebugFlags.isDebug()) AvoInspectorEnv.Dev else AvoInspectorEnv.Prod

    /** The signed-in user's id, or null when nobody is signed in (or the session is not read yet). */
    fun userId(): String? = App.appComponent.authRepository.get().currentUserAuth?.userId?.toString()

    fun appName(): String = App.getInstance().getString(R.string.app_name)

    fun appType(): String = "android"

    companion object {
        @JvmStatic
        val instance: AppConfig by lazy { AppConfig() }
    }
}
