/*
 * Provider2 that fetches a ScheduledExecutorService from the delegate on every get, passes it
 * through NullChecks.checkProvided and returns that same service.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SingleExecutorProvider implements Provider2 {
    public final ClassicProviderSource delegate;

    public SingleExecutorProvider(ClassicProviderSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ScheduledExecutorService service = (ScheduledExecutorService) delegate.get();
        NullChecks.checkProvided(service);
        return service;
    }
}
