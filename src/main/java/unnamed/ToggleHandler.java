package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers the listener when the given state is active and unregisters it when it is not, keeping
 * the registry in step with each toggle.
 */
public final class ToggleHandler implements Function1 {
    public final ObserverRegistry registry;
    public final RegistryListener listener;

    public ToggleHandler(ObserverRegistry registry, RegistryListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1) {
        DisposableState state = (DisposableState) p1;
        // A null state throws here, before the registry is checked.
        state.getClass();
        ObserverRegistry registry = this.registry;
        // With no registry the call does nothing, whatever the state.
        if (registry != null) {
            boolean active = state.isActive();
            RegistryListener listener = this.listener;
            if (active) {
                // Registration is decided only by the state's isActive flag, so repeated active
                // calls register again.
                registry.register(listener);
            } else {
                registry.unregister(listener);
            }
        }
        return Unit.INSTANCE;
    }
}
