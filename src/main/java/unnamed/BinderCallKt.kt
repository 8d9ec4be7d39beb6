/*
 * Suspends a binder call until a response callback or a binder-death recipient resumes it; both
 * are given the same continuation. Failures other than cancellation are logged before being
 * rethrown.
 */
package unnamed

import android.os.IBinder
import android.os.IInterface
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine

suspend fun IInterface.awaitBinderResponse(call: RemoteCallback): ByteArray? {
    var binderDeathCallback: IBinder.DeathRecipient? = null
    val binder = asBinder()
    try {
        return suspendCoroutine { continuation ->
            val recipient = DeathRecipientCallback(continuation)
            binderDeathCallback = recipient
            // The recipient is registered before the remote call starts, so it is already linked
            // while the call is pending.
            binder.linkToDeath(recipient, 0)
            call.invokeRemote(this, ResponseCallback(continuation))
        }
    } catch (e: Throwable) {
        if (e !is CancellationException) {
            LogHolder.get().error(LogTag.UNABLE_TO_EXECUTE, "Unable to execute", e)
        }
        throw e
    } finally {
        // If linkToDeath itself threw, the recipient is set but was never linked, and
        // unlinkToDeath's NoSuchElementException is ignored.
        binderDeathCallback?.let {
            try {
                binder.unlinkToDeath(it, 0)
            } catch (ignored: NoSuchElementException) {
            }
        }

    }
}
