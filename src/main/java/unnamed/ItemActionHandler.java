/*
 * Routes a UI event to one of three presenters, chosen by actionKind: 0 hands it to a
 * MenuChildPresenter, 1 handles organize-items events, and any other value handles
 * share-reservation overlay events. The owner is cast to the presenter type that matches
 * actionKind, so the two constructor arguments must agree or the cast throws ClassCastException.
 * Longer work, such as saving a reorder, deleting or moving an item, or resetting the share
 * options, is launched as a coroutine on scope, so invoke returns without waiting for it. Handled
 * events return Unit.INSTANCE, and the early exits return null instead.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedDelayedReset;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.model.registry.RegistryCategory;
import st.babyli.babylist.utility.EventTracker;

public final class ItemActionHandler implements Function1 {
    public final int actionKind;
    public final ntc owner;
    /**
     * The coroutine scope for every job launched here; case 0 also passes it straight on to
     * handleEvent.
     */
    public final ContextProvider scope;

    public ItemActionHandler(int i, ContextProvider scope, ntc owner) {
        actionKind = i;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        // Stays null until a branch finishes normally, so the returns on the snapshot-failure and
        // Unreachable.fail paths yield null rather than Unit.
        Unit unit = null;
        switch (this.actionKind) {
            case 0: {
                final MenuChildPresenter menuChildPresenter = (MenuChildPresenter)this.owner;
                final MenuChildUiEvent registryEvent2 = (MenuChildUiEvent)value;
                // Called only for its null check: a null event throws NullPointerException before
                // the presenter sees it, and the same idiom recurs in the other branches.
                registryEvent2.getClass();
                menuChildPresenter.handleEvent(registryEvent2, this.scope);
                return Unit.INSTANCE;
            }
            case 1: {
                final OrganizeItemsPresenter organizeItemsPresenter = (OrganizeItemsPresenter)this.owner;
                final OrganizeItemsScreen.Event event = (OrganizeItemsScreen.Event)value;
                event.getClass();
                final ActiveRegistryRepository registryRepository = organizeItemsPresenter.registryRepository;
                if (event.equals(OrganizeItemsScreen.Event.BackPressed.INSTANCE)) {
                    // Back navigation only calls the navigator's d with null; no presenter state
                    // is touched.
                    organizeItemsPresenter.navigator.d(null);
                }
                else if (event instanceof OrganizeItemsScreen.Event.MoveItems) {
                    final OrganizeItemsScreen.Event.MoveItems moveItems = (OrganizeItemsScreen.Event.MoveItems)event;
                    final int from = moveItems.from;
                    final int to = moveItems.to;
                    // The current registry may be absent, and then the move is computed against an
                    // empty list instead of failing.
                    final Registry registry2 = registryRepository.getRegistry2();
                    List<RegItem> items;
                    if (registry2 != null) {
                        items = organizeItemsPresenter.sortedItemsForCategory(registry2);
                    }
                    else {
                        items = null;
                    }
                    final List list = items == null ? EmptyList.INSTANCE : items;
                    // Only a mutable snapshot of type web can host the nested snapshot below; any
                    // other current snapshot is logged and the event is dropped with a null
                    // result.
                    final kpf current = PersistentMapUtils.currentSnapshot();
                    web takeNestedMutableSnapshot;
                    if (current instanceof web) {
                        takeNestedMutableSnapshot = (web)current;
                    }
                    else {
                        takeNestedMutableSnapshot = null;
                    }
                    if (takeNestedMutableSnapshot == null) {
                        Logger4.logError("Cannot create a mutable snapshot of an read-only snapshot");
                        return unit;
                    }
                    // C may also yield null, which is handled the same way as a read-only current
                    // snapshot.
                    final web takeNestedMutableSnapshot2 = takeNestedMutableSnapshot.C(null, null);
                    if (takeNestedMutableSnapshot2 == null) {
                        Logger4.logError("Cannot create a mutable snapshot of an read-only snapshot");
                        return unit;
                    }
                    // Both state changes are applied together through a nested snapshot.
                    try {
                        // The value returned by j() is handed back to kpf.q in the finally block,
                        // so that call runs even if either setValue throws.
                        final kpf k = takeNestedMutableSnapshot2.j();
                        try {
                            // The result of moveItem(from, to, list) becomes the pending choice,
                            // and isLoading is set to TRUE inside the same nested snapshot.
                            organizeItemsPresenter.pendingCategoryChoice.setValue(CredentialRequestHelper.moveItem(from, to, list));
                            organizeItemsPresenter.isLoading.setValue(Boolean.TRUE);
                            final Unit ignored = Unit.INSTANCE;
                        }
                        finally {
                            kpf.q(k);
                        }
                    }
                    catch (Throwable e) {
                        // c() is called here on failure and again after w().a() on success, so
                        // every path that created the nested snapshot ends with c().
                        takeNestedMutableSnapshot2.c();
                        throw e;
                    }
                    // w().a() runs only when both assignments completed, and it must come before
                    // c().
                    takeNestedMutableSnapshot2.w().a();
                    takeNestedMutableSnapshot2.c();
                    // The save job receives the same from, to and list that produced the pending
                    // state, and it is launched only after the snapshot steps above succeed.
                    CoroutineBuilders.launchJob(this.scope, null, null, new SaveOrganizedItemsLambda(organizeItemsPresenter, from, to, list, null), 3);
                }
                else if (event.equals(OrganizeItemsScreen.Event.EditClicked.INSTANCE)) {
                    // Assumes a category is selected: the value is cast and its id read directly,
                    // so a null value throws NullPointerException.
                    organizeItemsPresenter.editCategoryHandler.a(new EditCategoryScreen(((RegistryCategory)organizeItemsPresenter.selectedCategory.getValue()).getId()));
                }
                else if (event instanceof OrganizeItemsScreen.Event.CopyToListClicked) {
                    final RegItem item = ((OrganizeItemsScreen.Event.CopyToListClicked)event).item;
                    final Registry registry3 = registryRepository.getRegistry2();
                    // Without a loaded registry the copy request is ignored; the copy screen needs
                    // the registry id, the organize-screen event location and the item.
                    if (registry3 != null) {
                        final int id = registry3.getId();
                        organizeItemsPresenter.copyToListHandler.a(new CopyToListScreen(id, EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN, item));
                    }
                }
                else if (event instanceof OrganizeItemsScreen.Event.DeleteClicked) {
                    final RegItem item2 = ((OrganizeItemsScreen.Event.DeleteClicked)event).item;
                    // Unlike the move and save jobs, the delete job also receives the scope
                    // itself.
                    CoroutineBuilders.launchJob(this.scope, null, null, new DeleteItemLambda(item2, organizeItemsPresenter, this.scope, null), 3);
                }
                else if (event instanceof OrganizeItemsScreen.Event.MoveCategoryClicked) {
                    final RegItem registryItem = ((OrganizeItemsScreen.Event.MoveCategoryClicked)event).item;
                    CoroutineBuilders.launchJob(this.scope, null, null, new MoveCategoryLambda(organizeItemsPresenter, registryItem, null), 3);
                }
                else {
                    // Any event not matched above reaches Unreachable.fail; if that call returns,
                    // the handler returns null.
                    if (!event.equals(OrganizeItemsScreen.Event.PeekABooAnimationShown.INSTANCE)) {
                        Unreachable.fail();
                        return unit;
                    }
                    // This is the only branch that writes preferences; the flag is set to true and
                    // nothing here clears it.
                    HashCombine.putBoolean(organizeItemsPresenter.prefs, "has_seen_organize_item_peek_animation", true);
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                final ShareReservationOverlayPresenter shareReservationOverlayPresenter = (ShareReservationOverlayPresenter)this.owner;
                // The share URL, subtitle, ids and helpers are read once, before the event is
                // matched, and are shared by all four branches.
                final String subtitle = shareReservationOverlayPresenter.subtitle;
                final ShareReservationOverlayScreen.Event event2 = (ShareReservationOverlayScreen.Event)value;
                event2.getClass();
                final String shareUrl = shareReservationOverlayPresenter.shareUrl;
                final DeeplinkNavigator deeplinkNavigator = shareReservationOverlayPresenter.shareLinkProvider;
                final ShareReservationOverlayScreen screen = shareReservationOverlayPresenter.screen;
                final int regItemId = screen.regItemId;
                final int registryId = screen.registryId;
                final EventTracker eventTracker = shareReservationOverlayPresenter.eventTracker;
                // Every share branch first runs a TrackShareTask with its own ShareMethod and the
                // registry and item ids, then performs the share.
                if (event2.equals(ShareReservationOverlayScreen.Event.CopyLink.INSTANCE)) {
                    final ShareMethod method = ShareMethod.CopyLink;
                    eventTracker.getClass();
                    EventTracker.runTracking(new TrackShareTask(eventTracker, method, registryId, regItemId));
                    // Copy link puts shareUrl on the clipboard under a fixed label, swaps the
                    // options to alternateOptions, and launches MarkAsPurchasedDelayedReset with
                    // the presenter.
                    shareReservationOverlayPresenter.clipboard.copyText(shareUrl, "Tinyhaven reservation link");
                    shareReservationOverlayPresenter.options.setValue(ShareReservationOverlayPresenter.alternateOptions);
                    CoroutineBuilders.launchJob(this.scope, null, null, new MarkAsPurchasedDelayedReset(shareReservationOverlayPresenter, null), 3);
                }
                else if (event2.equals(ShareReservationOverlayScreen.Event.ShareTo.INSTANCE)) {
                    final ShareMethod method = ShareMethod.ShareTo;
                    eventTracker.getClass();
                    EventTracker.runTracking(new TrackShareTask(eventTracker, method, registryId, regItemId));
                    // Share to hands shareUrl to the deeplink navigator, whereas the Messages and
                    // Email branches pass subtitle instead of the URL.
                    deeplinkNavigator.launchDestination(new UrlShare(null, shareUrl), null);
                }
                else if (event2.equals(ShareReservationOverlayScreen.Event.Messages.INSTANCE)) {
                    final ShareMethod method = ShareMethod.Messages;
                    eventTracker.getClass();
                    EventTracker.runTracking(new TrackShareTask(eventTracker, method, registryId, regItemId));
                    deeplinkNavigator.launchDestination(new ShareMessage(null, subtitle), null);
                }
                else {
                    if (!event2.equals(ShareReservationOverlayScreen.Event.Email.INSTANCE)) {
                        // Same fallback as in the organize branch: an unmatched event returns null
                        // if Unreachable.fail returns.
                        Unreachable.fail();
                        return unit;
                    }
                    final ShareMethod method = ShareMethod.Email;
                    eventTracker.getClass();
                    EventTracker.runTracking(new TrackShareTask(eventTracker, method, registryId, regItemId));
                    deeplinkNavigator.launchDestination(new GenericShare(null, null, subtitle, 3), null);
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
