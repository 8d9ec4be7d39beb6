package unnamed;

/**
 * Holds the three components passed to the constructor, unchanged and final.
 */
public final class ConfigBundle {
    public final AppComponent config;
    public final NetworkClient store;
    public final ActivityComponent logger;

    public ConfigBundle(AppComponent appComponent, NetworkClient networkClient, ActivityComponent activityComponent) {
        this.config = appComponent;
        this.store = networkClient;
        this.logger = activityComponent;
    }
}
