/*
 * Serves as a one-argument callback for two unrelated jobs chosen by kind. Kind 0 is a layout
 * measurement hook that keeps the widest width seen so far in a MutableState holding Dp. Any other
 * kind routes a host invite review event to tracking, navigation, a launched screen or a
 * coroutine, using the presenter's screen, navigator and feature flags. The receiver and state
 * fields are cast differently per kind, so a caller must pair the right objects with the kind it
 * passes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.featureflags.FeatureFlag;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.model.hostedevents.HostedEventDetails;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.Navigator;

public final class InviteReviewAction
implements Function1 {
    public final int kind;
    /**
     * Cast at use: Density for kind 0, HostInviteReviewPresenter otherwise.
     */
    public final Object receiver;
    /**
     * Cast at use: MutableState of Dp for kind 0; otherwise a ContextProvider that serves as the
     * coroutine scope.
     */
    public final Object state;

    public InviteReviewAction(int n, Object object, Object object2) {
        this.kind = n;
        this.receiver = object;
        this.state = object2;
    }

    public final Object invoke(Object object) {
        int n = this.kind;
        Object object2 = this.state;
        Object object3 = this.receiver;
        switch (n) {
            case 0: {
                Density density = (Density)object3;
                MutableState observableState = (MutableState)object2;
                IntrinsicsScope scope = (IntrinsicsScope)object;
                scope.getClass();
                Dp current = (Dp)observableState.getValue();
                // A state with no value yet counts as width 0, so the first measurement is always
                // stored.
                float currentWidth = current != null ? current.value : 0.0f;
                // upper 32 bits of the packed size hold the width
                float width = (int)(scope.getConstraints() >> 32);
                density.getClass();
                // Keeps the larger of the stored width and the converted measured width. For
                // example, a stored 120 and a converted 150 store 150, while a converted 90 keeps
                // 120, so the value never shrinks.
                float max = Math.max(currentWidth, density.toDp(width));
                observableState.setValue(new Dp(max));
                return Unit.INSTANCE;
            }
            default: {
                HostInviteReviewPresenter presenter = (HostInviteReviewPresenter)object3;
                ContextProvider scope = (ContextProvider)object2;
                HostInviteReviewScreen.HostInviteReviewEvent event = (HostInviteReviewScreen.HostInviteReviewEvent)object;
                event.getClass();
                EventTracker eventTracker = presenter.analytics;
                HostInviteReviewScreen hostInviteReviewScreen = presenter.screen;
                Navigator navigator = presenter.navigator;
                // Events are compared with equals against singleton instances. Only
                // ManageRsvpsClicked carries data, and it is matched by type at the end.
                boolean bl = event.equals(HostInviteReviewScreen.HostInviteReviewEvent.BackClicked.INSTANCE);
                Integer maxPartySize = null;
                Object result = null;
                if (bl) {
                    // Back first looks for a ShowerCollectionScreen anywhere among the navigator's
                    // targets.
                    Iterable<NavTarget> targets = (Iterable)navigator.getAllTargets();
                    search: {
                        // An empty collection skips the scan and goes straight to resetting the
                        // root; an iterable that is not a Collection is always scanned.
                        if (!(targets instanceof Collection) || !((Collection)targets).isEmpty()) {
                            Iterator<NavTarget> iterator = targets.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (!(iterator.next() instanceof ShowerCollectionScreen));
                            // A ShowerCollectionScreen was found, so findTarget is called and the
                            // method returns without resetting the root.
                            navigator.findTarget(null);
                            return Unit.INSTANCE;
                        }
                    }
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.INVITE_PREVIEW;
                    // No shower collection target exists, so the stack is rebuilt with a new
                    // ShowerCollectionScreen as its root, tagged with the invite preview location.
                    NavigatorHelpers.resetRoot(navigator, new ShowerCollectionScreen(location));
                } else if (event.equals(HostInviteReviewScreen.HostInviteReviewEvent.EditClicked.INSTANCE)) {
                    // Edit opens CreateEditHostedEventScreen through the presenter's launcher,
                    // which is typed for its Result, instead of pushing it on the navigator.
                    ScreenLauncher<CreateEditHostedEventScreen.Result> launcher = presenter.createEditLauncher;
                    String eventId = hostInviteReviewScreen.eventId;
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.INVITE_PREVIEW;
                    launcher.launch(new CreateEditHostedEventScreen(location, eventId));
                } else if (event.equals(HostInviteReviewScreen.HostInviteReviewEvent.ViewAsGuestClicked.INSTANCE)) {
                    // Without loaded details, View as guest does nothing: there is no tracking and
                    // no navigation.
                    HostedEventDetails details = presenter.getDetails();
                    if (details != null) {
                        String id = details.getId();
                        eventTracker.getClass();
                        id.getClass();
                        EventTracker.runTracking(new ViewAsGuestTracking(eventTracker, id));
                        String url = details.getUrl();
                        // Tracking still happens when the event has no URL; only the deep link
                        // navigation is skipped.
                        if (url != null) {
                            DeeplinkNavigator.navigateWithDefaults(presenter.dialogs, url, AnalyticsEvents.EventLocation.INVITE_PREVIEW, null, 12);
                        }
                    }
                } else if (event.equals(HostInviteReviewScreen.HostInviteReviewEvent.InviteGuestsClicked.INSTANCE)) {
                    HostedEventDetails details = presenter.getDetails();
                    // Tracking needs loaded details, but the navigation below runs either way.
                    if (details != null) {
                        String id = details.getId();
                        Object object7 = AnalyticsEvents.EventLocation.PDP;
                        eventTracker.getClass();
                        id.getClass();
                        EventTracker.runTracking(new ActionRunner3(eventTracker, id));
                    }
                    // The GuestListInvites flag picks the path. When it is enabled,
                    // InviteGuestsNavigator starts as a coroutine on the ContextProvider scope;
                    // when it is disabled, the share screen is pushed directly.
                    if (presenter.featureFlags.isFeatureEnabled(FeatureFlag.GuestListInvites.INSTANCE)) {
                        CoroutineBuilders.startCoroutineDefault(scope, null, null, new InviteGuestsNavigator(presenter, null), 3);
                    } else {
                        Object creator = ShareEventScreen.CREATOR;
                        String eventId = hostInviteReviewScreen.eventId;
                        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.INVITE_PREVIEW;
                        navigator.push(new ShareEventScreen(location, eventId));
                    }
                } else if (event.equals(HostInviteReviewScreen.HostInviteReviewEvent.ReviewInvitesClicked.INSTANCE)) {
                    String eventId = hostInviteReviewScreen.eventId;
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.INVITE_PREVIEW;
                    navigator.push(new ReviewGuestInviteScreen(location, eventId));
                } else {
                    // Any event not matched above must be ManageRsvpsClicked; otherwise
                    // NoWhenBranch.fail is called and the method returns null.
                    if (!(event instanceof HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked)) {
                        NoWhenBranch.fail();
                        return result;
                    }
                    HostedEventDetails details = presenter.getDetails();
                    if (details != null) {
                        String cta = ((HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked)event).cta;
                        String id = details.getId();
                        eventTracker.getClass();
                        id.getClass();
                        EventTracker.runTracking(new ManageRsvpsTracking(eventTracker, cta, id));
                    }
                    String eventId = hostInviteReviewScreen.eventId;
                    // Details are read a second time here; if they are absent, maxPartySize stays
                    // null.
                    HostedEventDetails latestDetails = presenter.getDetails();
                    if (latestDetails != null) {
                        maxPartySize = latestDetails.getMaxPartySize();
                        result = maxPartySize;
                    }
                    // orZero turns the possibly null Integer into the int that ManageGuestsScreen
                    // takes.
                    int partySize = NumberUtils.orZero(maxPartySize);
                    navigator.push(new ManageGuestsScreen(eventId, partySize));
                }
                // Every branch that completes reaches here and returns Unit, which replaces any
                // party size stored in result.
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
