/*
 * Supplies a new messaging object built from four lazily provided inputs: resources, a message
 * list, a configuration and a transcript builder. Nothing is cached here, so each get call asks
 * every source again.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

public final class MessagingFactory implements Provider2 {
    public final Lazy2<Resources> resourcesProvider;
    public final Lazy2<List<zendesk.classic.messaging.b>> messagesProvider;
    public final Lazy2<zendesk.classic.messaging.f> configProvider;
    public final ClassicProviderSource stylesProvider;
    
    public MessagingFactory(final ClassicProviderSource resourcesProvider, final InstanceFactory messagesProvider, final InstanceFactory configProvider, final ClassicProviderSource stylesProvider) {
        this.resourcesProvider = resourcesProvider;
        this.messagesProvider = messagesProvider;
        this.configProvider = configProvider;
        this.stylesProvider = stylesProvider;
    }
    
    @Override
    public final Object get() {
        // The fourth source's value is cast to TranscriptBuilder, so any other type fails with
        // ClassCastException.
        return new zendesk.classic.messaging.n(this.resourcesProvider.get(), this.messagesProvider.get(), this.configProvider.get(), (TranscriptBuilder)this.stylesProvider.get());
    }
}
