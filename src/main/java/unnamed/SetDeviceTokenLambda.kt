/*
 * Sends the current device token with the app's package name to the API, doing nothing when there
 * is no token and logging any failure result.
 */
package unnamed

import java.util.Objects
import st.babyli.babylist.api.request.SetDeviceTokenRequest
import timber.log.Timber

internal suspend fun DeviceTokenManager.setDeviceTokenLambda() {
    val token = currentToken() ?: return
    val packageName = Objects.requireNonNull(context.packageName)
    val result = api.setDeviceToken(SetDeviceTokenRequest(token, packageName))
    result.exceptionOrNull()?.let { Timber.e(it) }
}
