/*
 * Event handler that starts a coroutine in the captured scope for each item-details event, running
 * ItemSyncLambda with the presenter, its state and the event. It returns as soon as the coroutine
 * is launched, so events are not awaited and several launches can be in flight at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.ItemSyncLambda;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;

public final class RegItemDetailsLaunchFunction implements Function1 {
   public final ContextProvider scopeHolder;
   public final RegItemDetailsPresenter detailsState;
   public final RegItemDetailsPresenter.PresenterState detailsAction;

   /**
    * The constructor takes the presenter state before the presenter, the reverse of the field
    * order.
    */
   public RegItemDetailsLaunchFunction(ContextProvider scopeHolder, RegItemDetailsPresenter.PresenterState detailsAction, RegItemDetailsPresenter detailsState) {
      this.scopeHolder = scopeHolder;
      this.detailsState = detailsState;
      this.detailsAction = detailsAction;
   }

   @Override
   public final Object invoke(Object arg) {
      RegItemDetailsScreen.RegItemDetailsEvent event = (RegItemDetailsScreen.RegItemDetailsEvent)arg;
      event.getClass();
      ItemSyncLambda syncLambda = new ItemSyncLambda(this.detailsState, this.detailsAction, event, null);
      CoroutineBuilders.startCoroutineDefault(this.scopeHolder, null, null, syncLambda, 3);
      return Unit.INSTANCE;
   }
}
