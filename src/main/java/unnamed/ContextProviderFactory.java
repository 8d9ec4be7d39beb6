/*
 * Provider that, on each get, resolves a Context and a dependency from its two providers and
 * constructs a new object from them.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider2 {
    public final ValueProvider<Context> contextProvider;
    public final ContextBoundProvider serviceProvider;

    public ContextProviderFactory(InstanceFactory instanceFactory, ContextBoundProvider contextBoundProvider) {
        this.contextProvider = instanceFactory;
        this.serviceProvider = contextBoundProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // The second provider's result must be a MessagingDependency or the cast fails; nothing is
        // cached, so every call builds a new object.
        Object service = this.serviceProvider.get();
        return new zendesk.classic.messaging.k(context, (MessagingDependency) service);
    }
}
