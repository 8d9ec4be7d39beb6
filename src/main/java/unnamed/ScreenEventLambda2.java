/*
 * Event handler shared by three presenters, chosen by the kind field. Kind 0 handles cart events,
 * kind 1 handles unsupported-insurance events, and any other kind handles partner and collaborator
 * selections on registry details. Each branch either launches a coroutine in the captured scope,
 * updates presenter state, or drives navigation. It returns Unit when handled, and null after an
 * unknown event or an unusable snapshot.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.shop.cart.CartScreen;
import com.slack.circuit.runtime.screen.Screen;
import com.slack.circuit.runtime.Navigator;

public final class ScreenEventLambda2 implements Function1 {
   public final int kind;
   public final Presenter state;
   public final ContextProvider scope;

   /**
    * Fixes kind 2, which goes to the default branch for partner and collaborator selections.
    */
   public ScreenEventLambda2(ContextProvider scope, st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter state) {
      this.kind = 2;
      this.scope = scope;
      this.state = state;
   }

   @Override
   public final Object invoke(Object event) {
      int kind = this.kind;
      Presenter state = this.state;
      ContextProvider scope = this.scope;
      Unit result = null;
      switch (kind) {
         case 0: {
            st.babyli.babylist.feature.shop.cart.CartPresenter cartPresenter = (st.babyli.babylist.feature.shop.cart.CartPresenter) state;
            CartScreen.Event cartEvent = (CartScreen.Event) event;
            cartEvent.getClass();
            // Checkout starts the discount coroutine. A root pop is handed to the host, and
            // anything other than RefreshData ends in the unreachable failure.
            if (cartEvent instanceof CartScreen.Event.CheckoutClicked) {
               CoroutineBuilders.startCoroutineDefault(scope, null, null, new RegistryDiscountSuspendLambda(cartPresenter, null), 3);
            } else if (!(cartEvent instanceof CartScreen.Event.OnRootPopped)) {
               if (!(cartEvent instanceof CartScreen.Event.RefreshData)) {
                  Unreachable.fail();
                  return result;
               }
               // Both flags need a writable snapshot. If the current one is read-only, an error is
               // logged and null is returned with nothing set.
               StateSnapshot current = Snapshots.currentSnapshot();
               MutableStateSnapshot parent;
               if (current instanceof MutableStateSnapshot) {
                  parent = (MutableStateSnapshot) current;
               } else {
                  parent = null;
               }
               if (parent == null) {
                  Logger4.error("Cannot create a mutable snapshot of an read-only snapshot");
                  return result;
               }
               // Writes made inside the nested snapshot stay hidden from other readers until it is
               // applied.
               MutableStateSnapshot child = parent.takeNestedMutableSnapshot(null, null);
               if (child == null) {
                  Logger4.error("Cannot create a mutable snapshot of an read-only snapshot");
                  return result;
               }
               // Both flags are written inside a nested mutable snapshot and applied together
               try {
                  // makeCurrent returns the previous snapshot, and the finally block restores it
                  // even if a setValue throws.
                  StateSnapshot previous = child.makeCurrent();
                  try {
                     MutableState loadingState = cartPresenter.isLoading;
                     Boolean enabled = Boolean.TRUE;
                     loadingState.setValue(enabled);
                     cartPresenter.isCheckingOut.setValue(enabled);
                  } finally {
                     StateSnapshot.restoreCurrent(previous);
                  }
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     child.dispose();
                  }
               }
               // The applied result is checked, so a conflicting apply throws before the reset
               // coroutine is launched.
               child.apply().check();
               child.dispose();
               CoroutineBuilders.startCoroutineDefault(scope, null, null, new st.babyli.babylist.feature.shop.cart.ResetLoadingFlagsLambda(cartPresenter, null), 3);
            } else {
               cartPresenter.host.findTarget(null);
            }
            result = Unit.INSTANCE;
            return result;
         }
         case 1: {
            st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter insurancePresenter = (st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter) state;
            HealthValidatorUnsupportedInsuranceScreen.Event insuranceEvent = (HealthValidatorUnsupportedInsuranceScreen.Event) event;
            insuranceEvent.getClass();
            Navigator navigator = insurancePresenter.navigator;
            // Back searches the back stack from the bottom for a validator screen. With [Home,
            // Validator, Unsupported] it stops at index 1. If none is found, it goes to a new
            // validator screen instead.
            if (insuranceEvent.equals(HealthValidatorUnsupportedInsuranceScreen.Event.BackClicked.INSTANCE)) {
               List targets = navigator.getAllTargets();
               int size = ((Collection) targets).size();
               int index = 0;
               while (true) {
                  if (index >= size) {
                     navigator.collectTargets(new HealthValidatorScreen(null, null));
                     break;
                  }
                  Screen target = (Screen) targets.get(index);
                  if (target instanceof HealthValidatorScreen) {
                     navigator.findTarget(null);
                     break;
                  }
                  index++;
               }
            } else if (insuranceEvent.equals(HealthValidatorUnsupportedInsuranceScreen.Event.DismissTaskClicked.INSTANCE)) {
               // Dismissing the task runs in a coroutine, Close pops the navigator, and any other
               // event ends in the unreachable failure.
               CoroutineBuilders.startCoroutineDefault(scope, null, null, new st.babyli.babylist.feature.healthValidator.UnsupportedInsuranceDismissTaskLambda(insurancePresenter, null), 3);
            } else {
               if (!insuranceEvent.equals(HealthValidatorUnsupportedInsuranceScreen.Event.CloseClicked.INSTANCE)) {
                  Unreachable.fail();
                  return result;
               }
               NavigatorHelper.pop(navigator, null);
            }
            result = Unit.INSTANCE;
            return result;
         }
         default: {
            st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter detailsPresenter = (st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter) state;
            PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection selection = (PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection) event;
            selection.getClass();
            // The selection event is passed, with the presenter, to a launched coroutine action.
            CoroutineBuilders.startCoroutineDefault(scope, null, null, new st.babyli.babylist.feature.registry.details.PartnerAndCollaboratorSelectAction(detailsPresenter, selection, null), 3);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * General constructor that takes the branch selector first and the scope before the presenter.
    */
   public ScreenEventLambda2(int kind, ContextProvider scope, Presenter state) {
      this.kind = kind;
      this.state = state;
      this.scope = scope;
   }
}
