/*
 * Turns a screen event into presenter actions for one of two screens, chosen by variant. Variant 0
 * handles guides-search events through the presenter's navigator, query state and
 * DeeplinkNavigator. Any other variant handles resume-address events: it either pops with a result
 * or validates the address form and starts the submission on the stored scope. Each handled event
 * returns Unit.a, and an event type the branch does not know goes to Unreachable.fail() and
 * returns null.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.address.AddressFormPresenter;
import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.guides.search.GuidesSearchPresenter;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen;
import st.babyli.babylist.model.feed.LinkFeedItem;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenEventHandler2 implements Function1 {
    public final int variant;
    public final CoroutineScope scope;
    /**
     * Cast to the presenter class its variant expects; a mismatch throws ClassCastException at
     * invoke.
     */
    public final ntc presenter;

    public ScreenEventHandler2(int i, CoroutineScope scope, ntc presenter) {
        this.variant = i;
        this.presenter = presenter;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                GuidesSearchPresenter guidesSearchPresenter = (GuidesSearchPresenter) this.presenter;
                GuidesSearchScreen.Event event = (GuidesSearchScreen.Event) obj;
                // Although the field is named eventTracker, it is the DeeplinkNavigator used below
                // to launch destinations.
                DeeplinkNavigator deeplinkNavigator = guidesSearchPresenter.eventTracker;
                eqf mutableState = guidesSearchPresenter.queryState;
                lib navigator = guidesSearchPresenter.navigator;
                if (event.equals(GuidesSearchScreen.Event.Back.INSTANCE)) {
                    navigator.d(null);
                } else if (event.equals(GuidesSearchScreen.Event.ClearSearch.INSTANCE)) {
                    // Clearing sets the query to an empty string without running a search; only
                    // RunSearch calls runSearch.
                    mutableState.setValue("");
                } else if (event.equals(GuidesSearchScreen.Event.RunSearch.INSTANCE)) {
                    guidesSearchPresenter.runSearch(this.scope);
                } else if (event instanceof GuidesSearchScreen.Event.UpdateQuery) {
                    mutableState.setValue(((GuidesSearchScreen.Event.UpdateQuery) event).query);
                } else if (event instanceof GuidesSearchScreen.Event.OpenItem) {
                    LinkFeedItem item = ((GuidesSearchScreen.Event.OpenItem) event).item;
                    // The browser link takes the item's URL and title, plus the fixed third
                    // argument 4.
                    deeplinkNavigator.launchDestination(new BrowserDestination.Standard(new BrowserContent.Link(item.getLinkUrl(), item.getTitle(), 4)), null);
                } else if (event.equals(GuidesSearchScreen.Event.OpenUnifiedSearch.INSTANCE)) {
                    // Pops this screen first, then launches unified search, so the search opens
                    // without the guides search screen under it.
                    navigator.d(null);
                    deeplinkNavigator.launchDestination(new SearchDestination.Open(TrackingEvent.Source.UNIFIED_SEARCH), null);
                } else {
                    Unreachable.fail();
                    return null;
                }
                return Unit.a;
            }
            default: {
                ResumeAddressPresenter resumeAddressPresenter = (ResumeAddressPresenter) this.presenter;
                ResumeAddressScreen.Event event2 = (ResumeAddressScreen.Event) obj;
                if (event2 instanceof ResumeAddressScreen.Event.Dismiss) {
                    // Dismiss still pops with RegistryResumedResult, so the caller receives the
                    // resumed result even when no address was saved.
                    NavigatorHelper.popWithResult(resumeAddressPresenter.navigator, RegistryResumedResult.INSTANCE);
                } else {
                    if (!(event2 instanceof ResumeAddressScreen.Event.SaveAddress)) {
                        Unreachable.fail();
                        return null;
                    }
                    AddressFormPresenter addressFormPresenter = resumeAddressPresenter.addressFormPresenter;
                    // Submits the current field map with true. Only a Valid result continues, and
                    // an Invalid result ends here with no loading state set.
                    AddressFormScreen.Event submit = addressFormPresenter.submit((Map) addressFormPresenter.fields.getValue(), true);
                    if (submit instanceof AddressFormScreen.Event.Invalid) {
                        return Unit.a;
                    }
                    if (!(submit instanceof AddressFormScreen.Event.Valid)) {
                        Unreachable.fail();
                        return null;
                    }
                    // isLoading is set before the coroutine is started, so the loading state shows
                    // from the moment submission begins; AddressSubmitContinuation receives the
                    // valid event and the presenter.
                    resumeAddressPresenter.isLoading.setValue(Boolean.TRUE);
                    kx1.c(this.scope, null, null, new AddressSubmitContinuation((AddressFormScreen.Event.Valid) submit, resumeAddressPresenter, null), 3);
                }
                return Unit.a;
            }
        }
    }
}
