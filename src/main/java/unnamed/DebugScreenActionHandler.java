package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

/**
 * Dispatches each debug screen event to navigation, a preference write or a coroutine started in
 * the captured scope. It returns Unit for every handled event.
 */
public final class DebugScreenActionHandler implements Function1 {
    public final ContextProvider scope;
    public final DebugPresenter viewModel;

    public DebugScreenActionHandler(DebugPresenter debugPresenter, ContextProvider contextProvider) {
        this.viewModel = debugPresenter;
        this.scope = contextProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DebugScreen.Event event = (DebugScreen.Event) obj;
        DebugPresenter debugPresenter = this.viewModel;
        Navigator navigator = debugPresenter.navigator;
        if (event.equals(DebugScreen.Event.BackPressed.INSTANCE)) {
            navigator.findTarget(null);
        } else if (event.equals(DebugScreen.Event.ApiClicked.INSTANCE)) {
            ContextProvider contextProvider = this.scope;
            // This event also passes the scope into the coroutine. In each of these calls, mask 3
            // marks the two nulls as defaulted arguments.
            CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new ApiInfoCoroutine(debugPresenter, contextProvider, null), 3);
        } else if (event instanceof DebugScreen.Event.AvoInspectorToggled) {
            AvoHelper avoHelper = debugPresenter.avoHelper;
            boolean enabled = ((DebugScreen.Event.AvoInspectorToggled) event).enabled;
            // The Avo inspector setting is stored under the key "avo_inspector" in avoHelper's
            // preferences, not in the presenter's preferences.
            PreferenceEditing.putBoolean(avoHelper.preferences, "avo_inspector", enabled);
        } else if (event.equals(DebugScreen.Event.SpoofUserClicked.INSTANCE)) {
            // Uses the same coroutine as SpoofAnotherUserClicked. Only the boolean differs: false
            // here, true there.
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new DebugSyncCoroutine(debugPresenter, false, null), 3);
        } else if (event.equals(DebugScreen.Event.UnspoofUserClicked.INSTANCE)) {
            // Loading is set before the coroutine is launched, so it is already true by the time
            // the loader runs.
            debugPresenter.loading.setValue(Boolean.TRUE);
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new DebugScreenLoader(debugPresenter, null), 3);
        } else if (event.equals(DebugScreen.Event.SpoofAnotherUserClicked.INSTANCE)) {
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new DebugSyncCoroutine(debugPresenter, true, null), 3);
        } else if (event.equals(DebugScreen.Event.ClickDeeplinks.INSTANCE)) {
            navigator.navigate(DebugDeeplinksScreen.INSTANCE);
        } else if (event.equals(DebugScreen.Event.TestOverlayClicked.INSTANCE)) {
            navigator.navigate(BLOverlayTestScreen.INSTANCE);
        } else if (event instanceof DebugScreen.Event.CopyToClipboard) {
            debugPresenter.preferencesStore.copy(((DebugScreen.Event.CopyToClipboard) event).text, null);
        } else if (event instanceof DebugScreen.Event.SharedPreferencesClicked) {
            navigator.navigate(new DebugSharedPreferencesScreen(((DebugScreen.Event.SharedPreferencesClicked) event).type));
        } else if (event instanceof DebugScreen.Event.DatabaseClicked) {
            navigator.navigate(new DebugDatabasesScreen(((DebugScreen.Event.DatabaseClicked) event).name, ((DebugScreen.Event.DatabaseClicked) event).database));
        } else if (event.equals(DebugScreen.Event.ChecklistCelebrationEssentialModalClicked.INSTANCE)) {
            // false selects the essential modal. The complete-modal event below passes true.
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new RegistryChecklistCelebrationLambda(debugPresenter, false, null), 3);
        } else if (event.equals(DebugScreen.Event.ChecklistCelebrationCompleteModalClicked.INSTANCE)) {
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new RegistryChecklistCelebrationLambda(debugPresenter, true, null), 3);
        } else if (event.equals(DebugScreen.Event.TestErrorDialogClicked.INSTANCE)) {
            // The title comes from a string resource, and the body text is fixed.
            debugPresenter.logger.showError(debugPresenter.scope.getString(2132018009), "This is a test error dialog to verify the email button works correctly.");
        } else if (event instanceof DebugScreen.Event.MockBannerAdToggled) {
            SharedPreferences.Editor editor = debugPresenter.sharedPreferences.edit();
            editor.putBoolean("mock_banner_ad_placement", ((DebugScreen.Event.MockBannerAdToggled) event).enabled);
            // apply() updates the in-memory preferences at once and writes to disk later. The
            // coroutine started next therefore already sees the new value.
            editor.apply();
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new AwaitSignalEffect(debugPresenter, null), 3);
        } else if (event.equals(DebugScreen.Event.ClearHttpCacheClicked.INSTANCE)) {
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new HttpCacheClearCoroutine(debugPresenter, null), 3);
        } else if (event.equals(DebugScreen.Event.TextFormatValidationClicked.INSTANCE)) {
            navigator.navigate(DebugTextFormatValidationScreen.INSTANCE);
        } else if (event.equals(DebugScreen.Event.ContactsImportClicked.INSTANCE)) {
            navigator.navigate(DebugContactsImportScreen.INSTANCE);
        } else {
            // Any other event is reported as unreachable, and the handler returns null instead of
            // Unit.
            Unreachable.report();
            return null;
        }
        return Unit.INSTANCE;
    }
}
