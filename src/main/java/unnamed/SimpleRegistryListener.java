/*
 * Registry listener whose five callbacks all do nothing, so a subclass can override only the ones
 * it needs.
 */
package unnamed;

public class SimpleRegistryListener implements Registry.Listener {
    @Override
    public void onBegin() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onEntered(Registry registry) {
    }

    @Override
    public void onExited(Registry registry) {
    }

    @Override
    public void onCancelled(Registry registry) {
    }
}
