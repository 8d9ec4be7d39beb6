/*
 * Builds a new object on each get() call: it reads one value from a field of the first dependency,
 * fetches one value from each of the other two providers' get(), and passes all three to a
 * constructor.
 */
package unnamed;

public final class ChatMessagingFactory implements p17 {
    public final u79 settingsHolder;
    public final xw4 sourceProvider;
    public final x7d dataProvider;

    public ChatMessagingFactory(u79 instanceFactory, xw4 qnProviderSource,
            x7d classicProviderSource) {
        this.settingsHolder = instanceFactory;
        this.sourceProvider = qnProviderSource;
        this.dataProvider = classicProviderSource;
    }

    @Override
    public final Object get() {
        // This value is read directly from a field rather than through a get() call. Each cast
        // here throws ClassCastException if a provider yields a different type.
        o80 instance = (o80) this.settingsHolder.a;
        zendesk.classic.messaging.o obj = (zendesk.classic.messaging.o) this.sourceProvider.get();
        d35 obj2 = (d35) this.dataProvider.get();
        return new zendesk.classic.messaging.j(instance, obj, obj2);
    }
}
