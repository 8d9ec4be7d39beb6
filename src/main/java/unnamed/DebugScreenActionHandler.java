/*
 * Turns each debug-screen event into one action: a navigator pop or goTo, a preference write, a
 * presenter call, or a coroutine started in the captured scope. Singleton events are matched with
 * equals and events that carry data with instanceof, and the first matching branch wins. Every
 * branch reads its collaborators (navigator, preferences, logger, toggle state) from the presenter
 * when invoke runs. Each recognised event returns Unit; an event no branch matches goes to
 * Unreachable.INSTANCE.fail() and yields null.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen;
import st.babyli.babylist.feature.menu.child.debug.AwaitSignalEffect;
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen;
import st.babyli.babylist.utility.AvoHelper;

public final class DebugScreenActionHandler implements Function1<DebugScreen.Event, Unit> {
    public final CoroutineScope scope;
    public final DebugPresenter viewModel;

    public DebugScreenActionHandler(DebugPresenter debugPresenter, CoroutineScope contextProvider) {
        this.viewModel = debugPresenter;
        this.scope = contextProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DebugScreen.Event event) {
        DebugPresenter debugPresenter = this.viewModel;
        // The navigator is fetched on every event, including events that never navigate.
        Navigator navigator = debugPresenter.getNavigator();
        if (event.equals(DebugScreen.Event.OnBackPressed.INSTANCE)) {
            navigator.pop(null);
        } else if (event.equals(DebugScreen.Event.OnApiClicked.INSTANCE)) {
            // launch returns as soon as the coroutine is started, so invoke never waits for the
            // API info work to finish.
            launch(new ApiInfoCoroutine(debugPresenter));
        } else if (event instanceof DebugScreen.Event.OnAvoInspectorToggled) {
            AvoHelper avoHelper = debugPresenter.getAvoHelper();
            boolean enabled = ((DebugScreen.Event.OnAvoInspectorToggled) event).getEnabled();
            // The toggle's enabled flag is stored under the "avo_inspector" key; apply updates the
            // in-memory preferences at once and writes to disk in the background.
            avoHelper.getPreferences().edit().putBoolean("avo_inspector", enabled).apply();
        } else if (event.equals(DebugScreen.Event.OnSpoofUserClicked.INSTANCE)) {
            // Spoofing and spoofing another user share DebugSyncCoroutine; only its boolean
            // differs, false here and true below.
            launch(new DebugSyncCoroutine(debugPresenter, false));
        } else if (event.equals(DebugScreen.Event.OnUnspoofUserClicked.INSTANCE)) {
            // The debug toggle state is set to true before the loader coroutine is launched, so
            // the state already holds true when that coroutine is started.
            debugPresenter.getDebugToggleState().setValue(Boolean.TRUE);
            launch(DebugScreenLoaderKt.DebugScreenLoader(debugPresenter));
        } else if (event.equals(DebugScreen.Event.OnSpoofAnotherUserClicked.INSTANCE)) {
            launch(new DebugSyncCoroutine(debugPresenter, true));
        } else if (event.equals(DebugScreen.Event.OnClickDeeplinks.INSTANCE)) {
            navigator.goTo(DebugDeeplinksScreen.INSTANCE);
        } else if (event.equals(DebugScreen.Event.OnTestOverlayClicked.INSTANCE)) {
            navigator.goTo(BLOverlayTestScreen.INSTANCE);
        } else if (event instanceof DebugScreen.Event.OnCopyToClipboard) {
            // The text carried by the event is handed to the preferences store's copyToClipboard,
            // with null as the second argument.
            debugPresenter.getPreferencesStore().copyToClipboard(((DebugScreen.Event.OnCopyToClipboard) event).getText(), null);
        } else if (event instanceof DebugScreen.Event.OnSharedPreferencesClicked) {
            navigator.goTo(new DebugSharedPreferencesScreen(((DebugScreen.Event.OnSharedPreferencesClicked) event).getType()));
        } else if (event instanceof DebugScreen.Event.OnDatabaseClicked) {
            navigator.goTo(new DebugDatabasesScreen(((DebugScreen.Event.OnDatabaseClicked) event).getName(), ((DebugScreen.Event.OnDatabaseClicked) event).getDatabase()));
        } else if (event.equals(DebugScreen.Event.OnChecklistCelebrationEssentialModalClicked.INSTANCE)) {
            // Both checklist-celebration modals share one lambda; false is passed for the
            // essential modal and true for the complete one.
            launch(new RegistryChecklistCelebrationLambda(debugPresenter, false));
        } else if (event.equals(DebugScreen.Event.OnChecklistCelebrationCompleteModalClicked.INSTANCE)) {
            launch(new RegistryChecklistCelebrationLambda(debugPresenter, true));
        } else if (event.equals(DebugScreen.Event.OnTestErrorDialogClicked.INSTANCE)) {
            // The dialog title comes from the error_reporter_title string resource, while the
            // message is a fixed literal.
            debugPresenter.getLogger().showMessage(debugPresenter.getScope().getString(R.string.error_reporter_title), "This is a test error dialog to verify the email button works correctly.");
        } else if (event instanceof DebugScreen.Event.OnMockBannerAdToggled) {
            SharedPreferences.Editor editor = debugPresenter.getSharedPreferences().edit();
            editor.putBoolean("mock_banner_ad_placement", ((DebugScreen.Event.OnMockBannerAdToggled) event).getEnabled());
            // The preference write is applied before AwaitSignalEffect is launched, so the
            // in-memory value is already updated when that coroutine starts.
            editor.apply();
            launch(new AwaitSignalEffect(debugPresenter));
        } else if (event.equals(DebugScreen.Event.OnClearHttpCacheClicked.INSTANCE)) {
            launch(new HttpCacheClearCoroutine(debugPresenter));
        } else if (event.equals(DebugScreen.Event.OnTextFormatValidationClicked.INSTANCE)) {
            navigator.goTo(DebugTextFormatValidationScreen.INSTANCE);
        } else if (event.equals(DebugScreen.Event.OnContactsImportClicked.INSTANCE)) {
            navigator.goTo(DebugContactsImportScreen.INSTANCE);
        } else {
            // Any event not matched above ends here; when fail returns, invoke returns null
            // instead of Unit.
            Unreachable.INSTANCE.fail();
            return null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the block in the captured scope with an empty extra context and default start, so the
     * scope's own dispatcher and job apply; the returned Job is dropped, so no caller can cancel
     * or await a single action.
     */
    private void launch(Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
