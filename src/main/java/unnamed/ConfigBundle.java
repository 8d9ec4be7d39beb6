/*
 * Holds an AppComponent, a RetainedComponent and an ActivityComponentImpl in final fields, stored
 * exactly as given with no checks.
 */
package unnamed;

public final class ConfigBundle {
    public final AppComponent config;
    public final RetainedComponent store;
    public final ActivityComponentImpl logger;

    public ConfigBundle(AppComponent appComponent, RetainedComponent networkClient, ActivityComponentImpl activityComponent) {
        this.config = appComponent;
        this.store = networkClient;
        this.logger = activityComponent;
    }
}
