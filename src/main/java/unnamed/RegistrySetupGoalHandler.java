/*
 * Handles registry setup events for a RegistrySetupPresenter. A back event pops the navigator. A
 * goal click is mapped to a SetupGoal.Type and tracked with the screen's event location. It is
 * then turned into navigation or, for the shower date goal, into a coroutine launched in the
 * captured scope. Goal values that Type.from cannot map do nothing, and tracking comes before
 * navigation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen;
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen;
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen;
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import st.babyli.babylist.model.registry.SetupGoal;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.Navigator;

public final class RegistrySetupGoalHandler implements Function1 {
    public final RegistrySetupPresenter presenter;
    public final ContextProvider scope;
    public final ShowerDateOverlayHandler showerDateHandler;

    public RegistrySetupGoalHandler(RegistrySetupPresenter registrySetupPresenter0, ContextProvider contextProvider0, ShowerDateOverlayHandler showerDateOverlayHandler0) {
        this.presenter = registrySetupPresenter0;
        this.scope = contextProvider0;
        this.showerDateHandler = showerDateOverlayHandler0;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object0) {
        RegistrySetupPresenter presenter0 = this.presenter;
        Navigator navigator0 = presenter0.navigator;
        RegistrySetupScreen.RegistrySetupEvent event = (RegistrySetupScreen.RegistrySetupEvent)object0;
        event.getClass();
        // GoBack pops the presenter's main navigator, passing null.
        if(event.equals(RegistrySetupScreen.RegistrySetupEvent.GoBack.INSTANCE)) {
            navigator0.pop(null);
        }
        else {
            // Events of neither kind reach noWhenBranchMatched, and if that returns, invoke
            // returns null rather than Unit.
            if(!(event instanceof RegistrySetupScreen.RegistrySetupEvent.SetupGoalClicked)) {
                Unreachable.noWhenBranchMatched();
                return null;
            }
            SetupGoal.Type setupGoalType = SetupGoal.Type.Companion.from(((RegistrySetupScreen.RegistrySetupEvent.SetupGoalClicked)event).goalType);
            // A null type ends handling with no tracking or navigation, and invoke still returns
            // Unit.
            if(setupGoalType != null) {
                RegistrySetupScreen screen = presenter0.screen;
                // The switch map turns the enum ordinal into a case number, so the cases follow
                // that table rather than the declaration order. Both switches below read the same
                // table, which keeps each label and its action in step.
                int[] is = RegistrySetupPresenter.WhenMappings.$SwitchMap$st$babyli$babylist$model$registry$SetupGoal$Type;
                String s;
                // The string chosen here is the one passed to tracking; case 2, for example, gives
                // Shower Date.
                switch(is[setupGoalType.ordinal()]) {
                    case 1: {
                        s = "Import/Transfer Registry";
                        break;
                    }
                    case 2: {
                        s = "Shower Date";
                        break;
                    }
                    case 3: {
                        s = "Arrival Date";
                        break;
                    }
                    case 4: {
                        s = "Add Partner/Collaborator";
                        break;
                    }
                    case 5: {
                        s = "Insert Cards";
                        break;
                    }
                    case 6: {
                        s = "Add Photo or Greeting";
                        break;
                    }
                    case 7: {
                        s = "Shipping Address";
                        break;
                    }
                    default: {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                }
                EventTracker eventTracker0 = presenter0.eventTracker;
                AnalyticsEvents.EventLocation eventLocation = screen.eventLocation;
                eventTracker0.getClass();
                eventLocation.getClass();
                // Tracking runs before the second switch, so the event is recorded before any
                // screen opens or any coroutine starts.
                EventTracker.runTracking(new TrackEventParams(eventLocation, s, eventTracker0));
                switch(is[setupGoalType.ordinal()]) {
                    case 1: {
                        // Transfer, arrival date and appearance go through the main navigator;
                        // partner, insert cards and address use their own navigators on the
                        // presenter.
                        navigator0.goTo(new TransferAndLinkScreen(true));
                        break;
                    }
                    case 2: {
                        // The shower date goal opens no screen directly. Instead it launches a
                        // coroutine in the captured scope with the presenter and the overlay
                        // handler.
                        ShowerDateCoroutine coroutine = new ShowerDateCoroutine(presenter0, this.showerDateHandler, null);
                        BuildersKt.launch(this.scope, null, null, coroutine, 3);
                        break;
                    }
                    case 3: {
                        navigator0.goTo(new ArrivalDateScreen(eventLocation));
                        break;
                    }
                    case 4: {
                        presenter0.partnerNavigator.goTo(new PartnerAndCollaboratorsScreen(eventLocation, true));
                        break;
                    }
                    case 5: {
                        presenter0.insertCardsNavigator.goTo(new InsertCardsScreen(true));
                        break;
                    }
                    case 6: {
                        navigator0.goTo(new AppearanceScreen(eventLocation));
                        break;
                    }
                    case 7: {
                        presenter0.addressNavigator.goTo(new EditAddressScreen(eventLocation));
                        break;
                    }
                    default: {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                }
            }
        }
        // Each handled path, including a null type, returns Unit.
        return Unit.INSTANCE;
    }
}
