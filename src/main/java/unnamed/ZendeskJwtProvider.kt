/*
 * Supplies JWTs to the Zendesk chat SDK: ChatJwtAuthenticator fetches a token on the context's
 * lifecycle scope, running on the given dispatcher, and reports success or failure to the SDK's
 * completion callback.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zendesk.chat.JwtAuthenticator
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class ZendeskJwtProvider(
    val context: Context,
    val sessionStore: CurrentUserRepository,
    val clock: DeviceTokenManager,
    val tokenProvider: ZendeskTokenApi,
    val scheduler: ActiveRegistryRepository,
    val coroutineScope: CoroutineDispatcher,
) {
    /**
     * The context must be a LifecycleOwner, otherwise construction throws ClassCastException.
     */
    val dispatcher = (context as LifecycleOwner).lifecycleScope

    var cachedId: Int? = null

    inner class ChatJwtAuthenticator(val tokenProvider: ZendeskTokenApi) : JwtAuthenticator {
        override fun getToken(completion: JwtAuthenticator.JwtCompletion?) {
            // If the lifecycle is destroyed first, the job is cancelled and the completion may
            // never be called.
            dispatcher.launch(coroutineScope) {
                tokenProvider.getZendeskToken()
                    .onSuccess { jwt ->
                        Timber.tag("ZendeskAuthenticator")
                        Timber.v("get zendesk jwt success")
                        completion?.onTokenLoaded(jwt)
                    }
                    .onFailure { e ->
                        Timber.tag("ZendeskAuthenticator")
                        Timber.e(e)
                        completion?.onError()
                    }
            }
        }
    }
}
