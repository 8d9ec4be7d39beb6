/*
 * Runs one of four click or refresh actions chosen by the kind code given at construction, casting
 * the stored target to the type that action needs. Kinds 0 and 1, and any kind other than 0, 1 or
 * 2, forward a fixed event object to a state holder's event sink. Kind 2 records an analytics
 * screen event for a login form and sends the host activity to another mode. Each branch returns
 * Unit, so the object fits a Kotlin no-argument callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.login.LoginActivity;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.utility.Provider2;

public final class ActionLambda8 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind that matches no case falls to the default branch, not just 3, so the target
        // must then be a RegistryScreen.State or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ImportState) this.target).eventSink.invoke(RegistryEvent.AddClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((DebugScreen.State) this.target).eventSink.invoke(DebugScreen.Event.TestOverlayClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                LoginPasswordFragment loginFragment = (LoginPasswordFragment) this.target;
                Provider2 provider = Provider2.Companion.getInstance();
                // The same isSsoRequired check picks both the location and the auth method, so the
                // two values stay paired: verify-email with Google, or submit-email with email.
                AnalyticsEvents.EventLocation location = loginFragment.isSsoRequired() ? AnalyticsEvents.EventLocation.LOG_IN_MINUS_VERIFY_EMAIL_PASSWORD : AnalyticsEvents.EventLocation.LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD;
                AnalyticsEvents.AuthMethod authMethod = loginFragment.isSsoRequired() ? AnalyticsEvents.AuthMethod.GOOGLE : AnalyticsEvents.AuthMethod.EMAIL;
                Provider2.trackScreen$default(provider, location, authMethod, "Try Different Email", null, 24);
                FragmentActivity activity = loginFragment.requireActivity();
                // getClass only forces a null check; requireActivity throws if the fragment has no
                // activity, and the next cast throws if the host is not a LoginActivity.
                activity.getClass();
                LoginActivity loginActivity = (LoginActivity) activity;
                loginActivity.goToMode(null, true);
                return Unit.INSTANCE;
            default:
                ((RegistryScreen.State) this.target).eventSink.invoke(RegistryScreen.RegistryEvent.RegistryListEvent.PulledToRefresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
