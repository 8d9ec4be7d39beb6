/*
 * Message-only CancellationException subclass, so coroutines treat it as normal cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopeCancellationException(message: String) : CancellationException(message)
