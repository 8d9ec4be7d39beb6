/*
 * A BaseTask bound to the given service whose finish hook does nothing.
 */
package unnamed;

public final class NoOpCallback extends BaseTask {
    public NoOpCallback(final PersistTarget service) {
        super(service);
    }
    
    @Override
    public final void onFinish() {
    }
}
