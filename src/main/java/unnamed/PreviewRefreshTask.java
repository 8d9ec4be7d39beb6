/*
 * ScheduledTask built on the given component; its execute only calls refresh on the owning
 * EventDispatcher.
 */
package unnamed;

public final class PreviewRefreshTask extends ScheduledTask {
    public final EventDispatcher owner;

    public PreviewRefreshTask(EventDispatcher owner, uzi component) {
        super(component);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refresh();
    }
}
