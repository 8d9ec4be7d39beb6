/*
 * Callback that receives an item selection and starts a related-fetch coroutine in the stored
 * scope, using the stored dispatcher and view model, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchInScopeFunction implements Function1 {
   public final ContextProvider scope;
   public final DataProvider2 dispatcher;
   public final ConsumerAdapter viewModel;

   public LaunchInScopeFunction(ConsumerAdapter viewModel, ContextProvider scope, DataProvider2 dispatcher) {
      this.scope = scope;
      this.dispatcher = dispatcher;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      ItemSelection selection = (ItemSelection)value;
      // A new coroutine object is built on each call, so each selection starts its own fetch.
      RelatedFetchCoroutine fetch = new RelatedFetchCoroutine(this.dispatcher, this.viewModel, selection, null);
      CoroutineBuilders.startCoroutineDefault(this.scope, null, null, fetch, 3);
      return Unit.INSTANCE;
   }
}
