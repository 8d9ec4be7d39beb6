/*
 * Declares a disposable handle that can also report its cancellation exception.
 */
package unnamed

import java.util.concurrent.CancellationException

@Deprecated(message = "")
interface CancellableCoroutine : Disposable {
  fun getCancellationException(): CancellationException
}
