/*
 * Reads the current auth, then hands it to AppsFlyerSessionLambda on the app's main dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.App

suspend fun AppInitCoroutine(app: App) {
    val auth = app.authStore().currentAuth()
    withContext(app.mainDispatcher) {
        AppsFlyerSessionLambda(auth, app)
    }
}
