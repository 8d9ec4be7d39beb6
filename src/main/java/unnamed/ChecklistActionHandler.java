/*
 * Packs four unrelated one-argument callbacks into one Function1, with kind choosing how invoke
 * treats the single target object and the argument. Kinds 0 and 2 pass an entered string on,
 * either straight to a wrapped callback or as a code-changed event to a one-time-password screen's
 * event sink. Kind 1 latches a Compose boolean state to true. Any other kind treats the target as
 * the checklist add-item presenter and turns each add-item screen event into analytics calls
 * followed by navigation. Every handled path returns Unit; only an unrecognised add-item event
 * returns null after Unreachable.fail().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.Navigator;
import androidx.compose.runtime.MutableState;

public final class ChecklistActionHandler implements Function1 {
    // Selects which of the merged callbacks runs in invoke.
    public final int kind;
    /**
     * Its runtime type must match kind: a Function1 for 0, a MutableState of Boolean for 1, a
     * OneTimePasswordScreen.State for 2, and a RegistryChecklistAddItemPresenter otherwise; a
     * mismatch fails with ClassCastException in invoke.
     */
    public final Object target;

    public ChecklistActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        Boolean bool;
        Unit unit;
        String str3;
        String str4;
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                String it = (String) obj;
                final String text = it;
                // getClass() serves as a null check, so a null string throws NullPointerException
                // before the callback sees it.
                text.getClass();
                callback.invoke(text);
                return Unit.INSTANCE;
            case 1:
                MutableState changedDatepicker$delegate = (MutableState) this.target;
                boolean it2 = (Boolean) obj;
                bool = (Boolean) changedDatepicker$delegate.getValue();
                // Only a false-to-true change is written; a false argument never clears the flag,
                // so inputs true then false leave the state true.
                if (!bool.booleanValue() && it2) {
                    changedDatepicker$delegate.setValue(Boolean.TRUE);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                OneTimePasswordScreen.State state = (OneTimePasswordScreen.State) this.target;
                String it3 = (String) obj;
                final String text2 = it3;
                // Same null check as kind 0 before the text is wrapped in a CodeChanged event.
                text2.getClass();
                state.eventSink.invoke(new OneTimePasswordScreen.Event.CodeChanged(text2));
                return Unit.INSTANCE;
            default:
                Navigator lib = ((RegistryChecklistAddItemPresenter) this.target).context;
                DeeplinkNavigator deeplinkNavigator = ((RegistryChecklistAddItemPresenter) this.target).tracker;
                EventTracker helper = ((RegistryChecklistAddItemPresenter) this.target).helper;
                RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent event = (RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent) obj;
                // Search destinations, the category destination and the source events below are
                // tagged with the CHECKLIST location.
                AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.CHECKLIST;
                if (event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ExternalStoreClicked) {
                    String text3 = ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ExternalStoreClicked) event).storeName;
                    String text4 = ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ExternalStoreClicked) event).searchTerm;
                    helper.getClass();
                    // Two events are tracked before navigating: a store-tile event carrying the
                    // store name and search term, then a source event keyed by store name; the
                    // search opens the event's searchUrl, not its searchTerm.
                    EventTracker.runTracking(new AnalyticsScreenEvent(helper, "Store Tile", text3, text4));
                    text3.getClass();
                    EventTracker.runTracking(new AnalyticsSourceEvent(eventLocation2, text3, helper));
                    deeplinkNavigator.launchDestination(new Destinations.Search(eventLocation2, ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ExternalStoreClicked) event).searchUrl), null);
                    return Unit.INSTANCE;
                }
                // Branches test the event type in turn; ShareTutorialClicked leaves this chain
                // with str set and is finished after the else block.
                if (!(event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.BabylistShopClicked)) {
                    if (event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.SearchPerformed) {
                        str4 = ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.SearchPerformed) event).query;
                        EventTracker.trackLabeled("Search", str4, helper);
                        deeplinkNavigator.launchDestination(new Destinations.Search(eventLocation2, str4), null);
                        return Unit.INSTANCE;
                    }
                    if (event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.GoogleClicked) {
                        str3 = ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.GoogleClicked) event).searchTerm;
                        EventTracker.trackLabeled("Google Search", str3, helper);
                        deeplinkNavigator.launchDestination(new Destinations.Search(eventLocation2, ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.GoogleClicked) event).searchUrl), null);
                        return Unit.INSTANCE;
                    }
                    if (event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.BackPressed) {
                        // Back calls findTarget(null) on the navigator once and ignores its
                        // result.
                        lib.findTarget(null);
                        return Unit.INSTANCE;
                    }
                    if (!(event instanceof RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ShareTutorialClicked)) {
                        if (!event.equals(RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ChecklistNavBarClicked.INSTANCE)) {
                            // Reached only for an event outside the six handled types; the null
                            // return follows fail().
                            Unreachable.fail();
                            return null;
                        }
                        lib.getClass();
                        // Pop screens until the checklist landing screen is on top.
                        AppScreen current;
                        do {
                            current = lib.peek();
                        } while (current != null && !(current instanceof RegistryChecklistLandingScreen) && lib.findTarget(null) != null);
                        return Unit.INSTANCE;
                    }
                    str = "Share Extension Walkthrough";
                } else {
                    // Tracks the same two events as an external store but with the fixed label
                    // Babylist and no search term, then starts the category screen for the tile's
                    // slug as an activity.
                    String slug = ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.BabylistShopClicked) event).slug;
                    helper.getClass();
                    EventTracker.runTracking(new AnalyticsScreenEvent(helper, "Store Tile", "Babylist", (String) null));
                    EventTracker.runTracking(new AnalyticsSourceEvent(eventLocation2, "Babylist", helper));
                    deeplinkNavigator.getClass();
                    CategoryFromSlug categoryFromSlug = new CategoryFromSlug(eventLocation2, slug);
                    // Intent.FLAG_ACTIVITY_CLEAR_TOP
                    Integer num = 67108864;
                    deeplinkNavigator.startActivity(categoryFromSlug, num);
                    return Unit.INSTANCE;
                }
                // Shared tail for ShareTutorialClicked: a labeled event with no value, then the
                // tutorial screen is pushed with goTo.
                EventTracker.trackLabeled(str, (String) null, helper);
                lib.goTo(new ShareTutorialScreen());
                return Unit.INSTANCE;
        }
    }
}
