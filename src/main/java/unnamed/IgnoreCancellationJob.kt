/*
 * A BaseJob over a Disposable whose handleChildFailure always returns false.
 */
package unnamed

internal class IgnoreCancellationJob(disposable: Disposable) : BaseJob(disposable) {
    override fun handleChildFailure(e: Throwable): Boolean {
        return false
    }
}
