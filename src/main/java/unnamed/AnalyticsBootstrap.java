package unnamed;

public final class AnalyticsBootstrap {

    /**
     * Volatile, so a value written by one thread is visible to other threads without locking.
     */
    public static volatile AnalyticsInstance sharedInstance;

    // Registers the bootstrap component with the default registry when the class loads.
    static {
        ComponentRegistry registry = ComponentRegistry.DEFAULT;
        ComponentKey key = ComponentKeys.create();
        BootstrapComponent component = new BootstrapComponent();
        registry.entries.register(key, new ComponentRegistry.Entry<>(component));
    }

}
