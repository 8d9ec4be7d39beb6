/*
 * Provider whose get fetches ZendeskDependencies from the held source and returns a new
 * zendesk.classic.messaging.d built from them on every call.
 */
package unnamed;

public final class ZendeskMessagingProvider implements Provider2 {
    public final ClassicProviderSource provider;

    public ZendeskMessagingProvider(ClassicProviderSource classicProviderSource) {
        this.provider = classicProviderSource;
    }

    @Override
    public final Object get() {
        ZendeskDependencies zendeskDependencies = (ZendeskDependencies) this.provider.get();
        return new zendesk.classic.messaging.d(zendeskDependencies);
    }
}
