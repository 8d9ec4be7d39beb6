/*
 * Holds the resumption state for downloader.downloadChecklist: invokeSuspend stores the delivered
 * result, marks label, and calls downloadChecklist again with this object as its continuation,
 * returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChecklistDownloaderContinuation(
    val downloader: ChecklistDownloader,
    impl: ContinuationImpl
): ContinuationImpl(impl) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the callee to reuse this continuation.
        label = label or Int.MIN_VALUE
        return downloader.downloadChecklist(this)
    }
}
