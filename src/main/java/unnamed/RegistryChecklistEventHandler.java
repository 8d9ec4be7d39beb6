/*
 * Event sink for the registry checklist landing screen. It reads the navigator, tracker,
 * preferences and store from the presenter and handles each event type. Back pops the screen. A
 * category click looks up the category and opens it. A download click starts a coroutine. The
 * transfer banner navigates and is tracked. A dismissed banner stores a preference. A filter
 * change updates the store's filter state and is tracked. Any other event fails.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;
import st.babyli.babylist.feature.registry.checklist.landing.BannerDismissLambda;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;
import st.babyli.babylist.utility.EventTracker;
import timber.log.Timber;
import com.slack.circuit.runtime.Navigator;

public final class RegistryChecklistEventHandler implements Function1 {
    public final RegistryChecklistLandingPresenter landingContext;
    public final RegistryChecklist categories;
    /**
     * The coroutine scope that the download click launches work in.
     */
    public final ContextProvider scope;

    public RegistryChecklistEventHandler(RegistryChecklistLandingPresenter registryChecklistLandingPresenter, RegistryChecklist registryChecklist, ContextProvider contextProvider) {
        this.landingContext = registryChecklistLandingPresenter;
        this.categories = registryChecklist;
        this.scope = contextProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        RegistryChecklistLandingScreen.Event event = (RegistryChecklistLandingScreen.Event) obj;
        // The getClass call dereferences the event, so a null event throws NullPointerException
        // here.
        event.getClass();
        RegistryChecklistLandingPresenter registryChecklistLandingPresenter = this.landingContext;
        EventTracker eventTracker = registryChecklistLandingPresenter.podResources;
        Navigator navigator = registryChecklistLandingPresenter.stateHolder;
        boolean equals = event.equals(RegistryChecklistLandingScreen.Event.BackPressed.INSTANCE);
        if (equals) {
            // Popping passes a null result back to the previous screen.
            navigator.pop(null);
        } else if (event instanceof RegistryChecklistLandingScreen.Event.CategoryClicked) {
            RegistryChecklist registryChecklist = this.categories;
            ParentCategory parentCategory = null;
            // A null checklist or a null category list leaves parentCategory null, which goes to
            // the error log below.
            if (registryChecklist != null) {
                List<ParentCategory> list = registryChecklist.categories;
                if (list != null) {
                    for (ParentCategory next : list) {
                        // A linear scan takes the first match; with ids [3, 7, 9] and categoryId
                        // 7, the second entry is chosen.
                        if (next.id == ((RegistryChecklistLandingScreen.Event.CategoryClicked) event).categoryId) {
                            parentCategory = next;
                            break;
                        }
                    }
                }
            }
            if (parentCategory == null) {
                // A missing category is logged as an error instead of being thrown, so the screen
                // stays put and the app keeps running.
                Timber.forest.errorThrowable(new IllegalArgumentException(FormatUtils.concat(((RegistryChecklistLandingScreen.Event.CategoryClicked) event).categoryId, "Category with id: ", " not found")));
            } else {
                // The new category screen gets the landing screen's event location.
                navigator.goTo(new RegistryChecklistCategoryScreen(parentCategory, registryChecklistLandingPresenter.screen.eventLocation));
            }
        } else if (event.equals(RegistryChecklistLandingScreen.Event.DownloadClicked.INSTANCE)) {
            // The banner work runs asynchronously in the held scope, so this handler returns
            // before it finishes.
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new BannerDismissLambda(registryChecklistLandingPresenter, null), 3);
        } else if (event.equals(RegistryChecklistLandingScreen.Event.CyoaBannerTransferClicked.INSTANCE)) {
            // Navigation happens before tracking, so a tracking failure cannot block the transfer
            // screen.
            navigator.goTo(new BulkTransferRegistriesScreen(null));
            AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.CHECKLIST;
            eventTracker.getClass();
            EventTracker.runTracking(new TransferBannerClickedEvent(location, null, eventTracker));
        } else if (event.equals(RegistryChecklistLandingScreen.Event.CyoaBannerDismissed.INSTANCE)) {
            // Writes true under this preference key on each dismissal; repeated dismissals leave
            // the same value.
            HashCombine.putBoolean(registryChecklistLandingPresenter.preferences, "choose_adventure_dismissed_transfer_checklist", true);
        } else if (event instanceof RegistryChecklistLandingScreen.Event.FilterSelected) {
            RegistryChecklistViewModel registryChecklistViewModel = registryChecklistLandingPresenter.registryStore;
            ChecklistFilter filter = ((RegistryChecklistLandingScreen.Event.FilterSelected) event).filter;
            registryChecklistViewModel.getClass();
            filter.getClass();
            ObservableState categoryFilter = registryChecklistViewModel.categoryFilter;
            categoryFilter.getClass();
            // The filter state is updated before tracking, so the UI filter changes even if
            // analytics fails.
            categoryFilter.updateState(null, filter);
            AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.CHECKLIST;
            eventTracker.getClass();
            Object result;
            // Tracking runs inside a try block, so an exception from the analytics call is turned
            // into a failure result instead of escaping the handler.
            try {
                AnalyticsEvents avo = eventTracker.avo;
                String key = filter.key;
                AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                // The filter key is sent in two argument positions.
                avo.trackFilterSelected(key, location, key);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) {
                Timber.Forest forest = Timber.forest;
                // A tracking failure is logged under the "EventTracker" tag and otherwise ignored.
                forest.tag("EventTracker");
                forest.errorThrowable(failure);
            }
        } else {
            // Any event type not matched above ends in Unreachable.fail.
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
