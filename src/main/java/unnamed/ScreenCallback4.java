/*
 * No-argument callback that dispatches on caseId to one screen action on a single untyped target.
 * Most cases send a fixed event to a screen state's event sink, or call a stored function, and
 * return Unit. Case 0 returns the address fragment's field errors, and case 1 returns the top
 * record's key from a navigation state. Case 8 attaches a lifecycle observer, and the default
 * records a page view for the transfer-and-link screen.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen;
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenter;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.Navigator;

public final class ScreenCallback4 implements Function0 {
    /**
     * Chooses the branch and so fixes the type that target must have; a mismatch fails with
     * ClassCastException on invoke.
     */
    public final int caseId;
    public final Object target;

    /**
     * Arguments come as target first, then caseId.
     */
    public ScreenCallback4(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return AddressErrorsFragment.readFieldErrors((AddressErrorsFragment)this.target);
            case 1:
                AnimatedScope top = ((CacheKeyHolder)((MutableState)this.target).getValue()).topRecord();
                String key;
                // A missing top record and a null key both take the reportError path; null is
                // returned if that call returns.
                if (top != null && (key = top.getKey()) != null) {
                    return key;
                }

                Logger4.reportError("Navigator must have a top screen at start.");
                return null;
            case 2:
                // The selection is always null here, so reading it throws a NullPointerException
                ((Function1)this.target).invoke(((CompareProductVersionsScreen.Event.Selection)null).value);
                return Unit.INSTANCE;
            case 3:
                ((ConfirmDeleteDialogScreen.State)this.target).eventSink.invoke(ConfirmDeleteDialogScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((DebugContactsImportScreen.State)this.target).eventSink.invoke(DebugContactsImportScreen.Event.OnDeleteContacts.Instance);
                return Unit.INSTANCE;
            case 5:
                ((GiftDetailsScreen.State.GiftContent)this.target).getEventSink().invoke(GiftDetailsScreen.Event.OnClickGiftGiverDetails.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((HomeScreen.HomeState)this.target).eventSink.invoke(HomeScreen.HomeScreenEvent.HomeTabClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            case 8:
                // The observer is built from the same owner whose lifecycle it is added to.
                StateRegistryOwner owner = (StateRegistryOwner)this.target;
                owner.getLifecycle().addObserver(new OwnerLifecycleObserver(owner));
                return Unit.INSTANCE;
            default:
                EventTracker tracker = ((TransferAndLinkPresenter)this.target).utility;
                tracker.getClass();
                // The page view is tagged with the TRANSFER_LINK_SCREEN location and the
                // PAGE_VIEWED type.
                EventTracker.runTracking(new TrackEventAction(tracker, AnalyticsEvents.EventLocation.TRANSFER_LINK_SCREEN, AnalyticsEvents.EventType.PAGE_VIEWED));
                return Unit.INSTANCE;
        }
    }
}
