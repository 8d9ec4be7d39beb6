package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zendesk.chat.JwtAuthenticator

class ZendeskJwtProvider(
    val context: Context,
    val sessionStore: UserRepository2,
    val clock: DeviceTokenManager,
    val tokenProvider: ZendeskTokenApi,
    val scheduler: RegistryRepository2,
    val coroutineScope: BrandCoroutineScope,
) {
    /**
     * This cast throws ClassCastException unless the context is a LifecycleOwner. Launched work is
     * cancelled when that lifecycle is destroyed.
     */
    val dispatcher = (context as LifecycleOwner).lifecycleScope

    var cachedId: Int? = null

    inner class ChatJwtAuthenticator(val tokenProvider: ZendeskTokenApi) : JwtAuthenticator {
        override fun getToken(completion: JwtAuthenticator.JwtCompletion?) {
            dispatcher.launch(coroutineScope) {
                tokenProvider.getZendeskToken()
                    .onSuccess { jwt ->
                        Logger.tag("ZendeskAuthenticator")
                        Logger.v("get zendesk jwt success")
                        // The completion is nullable. When it is null, the token or the error is
                        // dropped.
                        completion?.onTokenLoaded(jwt)
                    }
                    .onFailure { e ->
                        Logger.tag("ZendeskAuthenticator")
                        Logger.e(e)
                        completion?.onError()
                    }
            }
        }
    }
}
