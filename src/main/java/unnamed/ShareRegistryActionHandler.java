/*
 * Handles each share-screen action on behalf of the presenter. Dismiss navigates back. Select
 * updates the selected tab. Share variants copy the link, open a share sheet, WhatsApp or email,
 * or start coroutines on the given scope. Reload, BannerSeen and Visibility update state,
 * preferences or privacy. State, tracker, screen and navigator are all read from the presenter.
 * Any throwable is rethrown unchanged, so a checked exception from URL encoding can escape invoke.
 * Each handled action returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.share.SetPublicPrivacyAction;
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.utility.EventTracker;

public final class ShareRegistryActionHandler implements Function1 {
    public final ShareRegistryPresenter viewModel;
    public final ContextProvider coroutineScope;
    /**
     * Passed on only to ShareOptionCoroutine for generic share options.
     */
    public final ShareCallback sharedState;


    public ShareRegistryActionHandler(ShareRegistryPresenter viewModel,
                                      ContextProvider coroutineScope,
                                      ShareCallbackImpl sharedState) {
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            ShareRegistryScreen.Action action = (ShareRegistryScreen.Action) input;
            ShareRegistryPresenter viewModel = this.viewModel;
            ShareRegistryScreen screen = viewModel.screen;
            EventTracker tracker = viewModel.tracker;
            ObservableState state = viewModel.state;
            // Singleton actions are matched with equals against their INSTANCE.
            if (action.equals(ShareRegistryScreen.Action.Dismiss.INSTANCE)) {
                viewModel.navigator.goBack(null);
            } else if (action instanceof ShareRegistryScreen.Action.Select) {
                ShareRegistryScreen.Action.Select selected = (ShareRegistryScreen.Action.Select) action;
                int currentTab = ((ShareRegistryScreen.ViewState) state.getValue()).selectedTab;
                int index = selected.index;
                // Tracking fires only when moving to tab 1 from a different tab. The view state is
                // updated for every selection, including reselecting the same tab.
                if (currentTab != index && index == 1) {
                    AnalyticsEvents.EventLocation location = screen.location;
                    EventTracker.runTracking(new IndexedTrackingCall(0, tracker, location));
                }

                ShareRegistryScreen.ViewState value = (ShareRegistryScreen.ViewState) state.getValue();
                // The new view state is a copy of the current one with the selected index set.
                state.setValue(ShareRegistryScreen.ViewState.copy(value, 0, selected.index, null, false, null, 29));
            } else {
                boolean isShare = action instanceof ShareRegistryScreen.Action.Share;
                ContextProvider scope = this.coroutineScope;
                if (isShare) {
                    ShareRegistryScreen.Action.Share share = (ShareRegistryScreen.Action.Share) action;
                    DeeplinkNavigator launcher = viewModel.launcher;
                    ActiveRegistryRepository repository = viewModel.repository;
                    if (share.equals(ShareRegistryScreen.Action.Share.CopyLink.INSTANCE)) {
                        Registry registry = repository.getRegistry();
                        // Without a registry or a gift-giver URL, nothing is copied, dispatched,
                        // tracked or launched.
                        if (registry != null) {
                            String giftGiverUrl = registry.getGiftGiverUrl();
                            if (giftGiverUrl != null) {
                                viewModel.linkCopier.copyToClipboard(giftGiverUrl, "Examplery registry link");
                                List<ShareRegistryScreen.Option> options = ShareRegistryScreen.SHARE_OPTIONS;
                                viewModel.dispatch(new OptionsReducer(options, 2));
                                tracker.trackTap(screen.location, ShareOption.CopyLinkAction.INSTANCE);
                                CoroutineBuilders.startCoroutineDefault(scope, null, null,
                                        new CopyLinkCoroutine(viewModel, null), 3);
                            }
                        }
                    } else if (share.equals(ShareRegistryScreen.Action.Share.ShareSheet.INSTANCE)) {
                        Registry registry = repository.getRegistry();
                        if (registry != null) {
                            // The share is either handled by a coroutine or launched as a
                            // destination. Tracking runs after either branch, but only when a
                            // registry exists.
                            if (viewModel.useNativeShare()) {
                                CoroutineBuilders.startCoroutineDefault(scope, null, null,
                                        new NativeShareCoroutine(viewModel, registry, null), 3);
                            } else {
                                launcher.launchDestination(new ShareSource.RegistryLinkShare(registry, screen.location),
                                        null);
                            }

                            AnalyticsEvents.EventLocation location = screen.location;
                            EventTracker.runTracking(new ShareSheetTrackingCall(tracker, location));
                        }
                    } else if (share.equals(ShareRegistryScreen.Action.Share.ShareRegistry.INSTANCE)) {
                        Registry registry = repository.getRegistry();
                        if (registry != null) {
                            CoroutineBuilders.startCoroutineDefault(scope, null, null,
                                    new ShareRegistryLambda(viewModel, registry, null), 3);
                        }
                    } else if (share.equals(ShareRegistryScreen.Action.Share.Email.INSTANCE)) {
                        // Email needs no registry lookup here; the coroutine gets only the
                        // presenter.
                        CoroutineBuilders.startCoroutineDefault(scope, null, null,
                                new ShareRegistryEmailAction(viewModel, null), 3);
                    } else if (share.equals(ShareRegistryScreen.Action.Share.WhatsApp.INSTANCE)) {
                        Registry registry = repository.getRegistry();
                        if (registry != null) {
                            String title = registry.getTitle();
                            String giftGiverUrl = registry.getGiftGiverUrl();
                            // Title and URL are joined by a newline and URL-encoded as UTF-8. A
                            // null URL becomes an empty string, so title "A" gives the text
                            // "A%0A".
                            String encodedText = URLEncoder.encode(
                                    title + "\n" + (giftGiverUrl == null ? "" : giftGiverUrl), "utf-8");
                            launcher.launchDestination(
                                    new ExternalUrlIntentFactory(StringHelper.concat("https://wa.me/?text=", encodedText)),
                                    null);
                            tracker.trackTap(screen.location, ShareOption.WhatsAppAction.INSTANCE);
                        }
                    } else {
                        // Any other Share subtype goes to Unreachable.fail and returns null.
                        if (!(share instanceof ShareRegistryScreen.Action.Share.Option)) {
                            Unreachable.fail();
                            return null;
                        }

                        ShareOption option = ((ShareRegistryScreen.Action.Share.Option) share).option;
                        CoroutineBuilders.startCoroutineDefault(scope, null, null,
                                new ShareOptionCoroutine(viewModel, option, sharedState, null), 3);
                    }
                } else if (action instanceof ShareRegistryScreen.Action.Reload) {
                    viewModel.dispatch(new ActionReducer(action, 0));
                } else if (action instanceof ShareRegistryScreen.Action.BannerSeen) {
                    // Updates the state and the seen counter inside a nested mutable snapshot.
                    StateSnapshot current = SnapshotRegistry.currentSnapshot();
                    MutableStateSnapshot mutableCurrent;
                    if (current instanceof MutableStateSnapshot) {
                        mutableCurrent = (MutableStateSnapshot) current;
                    } else {
                        mutableCurrent = null;
                    }

                    // A current snapshot that is not a MutableStateSnapshot is rejected before any
                    // state changes.
                    if (mutableCurrent == null) {
                        Errors.illegalState("Cannot create a mutable snapshot of an read-only snapshot");
                        return null;
                    }

                    MutableStateSnapshot nested = mutableCurrent.createNestedMutable(null, null);
                    if (nested == null) {
                        Errors.illegalState("Cannot create a mutable snapshot of an read-only snapshot");
                        return null;
                    }

                    try {
                        // enter makes the nested snapshot current. The finally restores the
                        // previous snapshot even if the dispatch or the preference write throws.
                        StateSnapshot previous = nested.enter();

                        try {
                            viewModel.dispatch(new IndexedStateUpdate(2));
                            SharedPreferences.Editor editor = viewModel.preferences.edit();
                            // apply queues the preference write to disk asynchronously instead of
                            // blocking the caller.
                            editor.putInt("make_registry_public_banner_seen_count", 6);
                            editor.apply();
                        } finally {
                            StateSnapshot.restore(previous);
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            nested.dispose();
                        }
                    }
                    // Reached only on success; the commit applies the nested snapshot's changes.
                    SnapshotCommitter.commit(nested);
                } else {
                    if (!(action instanceof ShareRegistryScreen.Action.Visibility)) {
                        Unreachable.fail();
                        return null;
                    }

                    ShareRegistryScreen.ViewState value = (ShareRegistryScreen.ViewState) state.getValue();
                    // The state change is made before SetPublicPrivacyAction is launched, so it is
                    // visible as soon as invoke returns.
                    state.setValue(ShareRegistryScreen.ViewState.copy(value, 0, 0, null, true, null, 23));
                    CoroutineBuilders.startCoroutineDefault(scope, null, null,
                            new SetPublicPrivacyAction(viewModel, null), 3);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unwrapped.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
