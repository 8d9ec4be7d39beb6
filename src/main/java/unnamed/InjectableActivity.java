/*
 * Base activity that sets up Hilt field injection for five screens chosen by screenType: 0
 * catalog, 1 deeplink, 2 landing, 3 onboarding and 4 splash launcher. The constructor registers a
 * context-available listener for the matching concrete activity. LandingActivityListener, for
 * example, then calls inject, which casts the lazily built generated component to that screen's
 * injector and injects this activity once. View models come from Hilt's activity factory.
 * screenType must match the runtime class, because both the constructor and inject cast this to
 * it.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import st.babyli.babylist.feature.deeplinking.DeeplinkActivity;
import st.babyli.babylist.feature.landing.LandingActivity;
import st.babyli.babylist.feature.onboarding.OnboardingActivity;
import st.babyli.babylist.ui.activity.CatalogActivity;
import st.babyli.babylist.ui.activity.SplashLauncherActivity;

public abstract class InjectableActivity extends AppActivity implements GeneratedComponentManagerHolder {

    /**
     * Set to true before the injector runs, so later calls skip injection even if that first
     * injection threw.
     */
    public boolean injected = false;
    public final int screenType;

    /**
     * volatile together with the second null check under the lock means racing threads create only
     * one manager and see it fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Made once, on first use, so the activity component is built after the activity is attached.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Hilt's view models (the activity component's keys) for `by viewModels()`, as Hilt's activity bases give them.
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call here builds the component manager if it does not exist yet.
        return componentManager().generatedComponent();
    }

    public InjectableActivity(int screenType) {
        super();
        this.screenType = screenType;

        // Injection runs once the context of the concrete activity becomes available.
        switch (screenType) {
            case 1:
                injected = false;
                // The cast makes a screenType that does not match the concrete class fail during
                // construction with ClassCastException.
                addOnContextAvailableListener(
                        new DeeplinkActivityListener((DeeplinkActivity) this));
                return;
            case 2:
                injected = false;
                addOnContextAvailableListener(
                        new LandingActivityListener((LandingActivity) this));
                return;
            case 3:
                injected = false;
                addOnContextAvailableListener(
                        new OnboardingActivityListener((OnboardingActivity) this));
                return;
            case 4:
                injected = false;
                addOnContextAvailableListener(
                        new SplashFinishCallback((SplashLauncherActivity) this));
                return;
            // Reached for 0 and for any value outside 1 to 4.
            default:
                injected = false;
                addOnContextAvailableListener(
                        new CatalogActivityListener((CatalogActivity) this));
                return;
        }
    }

    @Override
    public final void inject() {
        // Here 4 falls to the default branch, so for values 0 to 4 each screen gets the injector
        // that matches the listener registered in the constructor.
        switch (screenType) {
            case 0:
                if (!injected) {
                    injected = true;
                    ((ActivityBinder) generatedComponent()).injectCatalogActivity((CatalogActivity) this);
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    ((DeeplinkInjector) generatedComponent()).injectDeeplinkActivity((DeeplinkActivity) this);
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    ((LandingActivityInjector) generatedComponent()).injectLandingActivity((LandingActivity) this);
                }
                return;

            case 3:
                if (!injected) {
                    injected = true;
                    ((OnboardingInjector) generatedComponent()).injectOnboardingActivity((OnboardingActivity) this);
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ((SplashLauncherInjector) generatedComponent()).injectSplashLauncherActivity((SplashLauncherActivity) this);
                }
                return;
        }
    }
}
