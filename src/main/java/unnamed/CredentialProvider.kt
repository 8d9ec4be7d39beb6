/*
 * Declares what a credential provider must supply: a check for whether it can run on this device,
 * and an answer to a credential request through a callback that gets either a response or an
 * exception.
 */
package unnamed

import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Executor

interface CredentialProvider {
    fun isAvailableOnDevice(): Boolean

    fun onGetCredential(
        context: Context,
        request: CredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialCallback<CredentialResponse, CredentialExceptionBase>
    )
}
