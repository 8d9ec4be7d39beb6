/*
 * Asks the activity to resolve the post-login step, passing true, when invoked.
 */
package st.babyli.babylist.feature.login

import kotlinx.coroutines.CoroutineScope

class LoginActivityStarter(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.resolvePostLogin(true)
    }
}
