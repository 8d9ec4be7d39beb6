/*
 * Provider that builds a new RatingEntryPoint on each get. It combines a config held by the module
 * with four lazily supplied dependencies: a data source, a PairHolder, an event listener and a
 * coroutine context. The dependencies are resolved in that order, and each get call repeats the
 * lookups.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ServiceProviderFactory implements ReadableState {
   public final ModuleHolder module;
   public final Lazy2<DataSource2> dataProvider;
   public final Lazy2<PairHolder> executorProvider;
   public final Lazy2<EventListener5> requestProvider;
   public final Lazy2<CoroutineContext> contextProvider;

   /**
    * The lazies are accepted untyped and stored in typed fields, so a wrong element type shows up
    * only when get assigns the result.
    */
   public ServiceProviderFactory(ModuleHolder module, Lazy2 dataProvider, Lazy2 executorProvider, Lazy2 requestProvider, Lazy2 contextProvider) {
      this.module = module;
      this.dataProvider = dataProvider;
      this.executorProvider = executorProvider;
      this.requestProvider = requestProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // The module value is cast on every call, so it must hold a ConfigHolder5 whenever get runs.
      ConfigHolder5 config = (ConfigHolder5)this.module.value;
      DataSource2 dataSource = this.dataProvider.get();
      PairHolder pair = this.executorProvider.get();
      EventListener5 listener = this.requestProvider.get();
      CoroutineContext context = this.contextProvider.get();
      return new RatingEntryPoint(config, dataSource, pair, listener, context);
   }
}
