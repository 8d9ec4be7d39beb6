/*
 * Registers itself on a lifecycle when started, disposes its disposable on destroy, and
 * unregisters itself on onVisible.
 */
package unnamed

internal class LifecycleObserverBinding(
    private val lifecycle: Lifecycle,
    private val disposable: Disposable
) : LifecycleHook {
    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(ownerScope: LifecycleOwner) {
        disposable.dispose(null)
    }

    override fun onVisible() {
        lifecycle.removeObserver(this)
    }
}
