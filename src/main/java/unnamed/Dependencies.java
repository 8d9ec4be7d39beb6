/*
 * Holds a session config, a data source and two deferred providers, one for a success handler and
 * one for an error handler; the constructor stores each argument unchanged in a final field.
 */
package unnamed;

public final class Dependencies {
    public final ConfigHolder5 session;
    public final DataSource2 store;
    public final DeferredProvider<SuccessHandler> onSuccess;
    public final DeferredProvider<ErrorHandler> onError;

    public Dependencies(ConfigHolder5 configHolder5, DataSource2 dataSource2, DeferredProvider<SuccessHandler> deferredProvider, DeferredProvider<ErrorHandler> deferredProvider2) {
        this.session = configHolder5;
        this.store = dataSource2;
        this.onSuccess = deferredProvider;
        this.onError = deferredProvider2;
    }
}
