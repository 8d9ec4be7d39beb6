package unnamed;

public final class EventBusRegistrar {
   public static volatile EventSink eventSink;

   static {
      EventBus bus = EventBus.INSTANCE;
      EventSource source = SingletonProvider2.getEventSource();
      EventSubscriber subscriber = new EventSubscriber();
      bus.registry.register(source, new EventBus.Registration<>(subscriber));
   }
}
