/*
 * Starts the presenter once, on the first ON_CREATE event. Any other event is reported through
 * StateErrors.unexpected.
 */
package unnamed

class CreateEventObserver(val presenter: StartupTask) :
    HostEventObserver {
    override fun onStateChanged(owner: LifecycleHost, event: HostLifecycle.Event) {
        when (event) {
            HostLifecycle.Event.ON_CREATE -> {
                // The observer removes itself before calling start, so a later ON_CREATE cannot
                // start the presenter a second time.
                owner.lifecycle.removeObserver(this)
                presenter.start()
            }

            else -> StateErrors.unexpected(event, "Next event must be ON_CREATE, it was ")
        }
    }
}
