package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import st.babyli.babylist.feature.addphoto.CropPhotoActivity;
import st.babyli.babylist.feature.home.HomeActivity;
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity;
import st.babyli.babylist.feature.registry.RegistryActivity;

// Base Activity class for Hilt injection, shared by several activity types selected by a type constant.

public abstract class InjectableScreenActivity extends ScreenActivity implements GeneratedComponentManagerHolder {

    /**
     * Type constant set by the subclass: 0 CropPhotoActivity, 1 HomeActivity, 2
     * MoneyOnlyOnboardingActivity, 3 RegistryActivity. Both switches read it, so it must match the
     * concrete class.
     */
    public final int resId;
    public boolean injected;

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
        return componentManager().generatedComponent();
    }

    public InjectableScreenActivity(int type) {
        super();
        this.resId = type;
        this.injected = false;
        // Registers the injection callback for the concrete activity type.
        switch (type) {
            // Each cast throws ClassCastException at construction when the type does not name this
            // subclass.
            case 1: { // st.babyli.babylist.feature.home.HomeActivity
                this.addOnContextAvailableListener(new HomeActivityCallback((HomeActivity) this));
                break;
            }
            case 2: { // st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity
                this.addOnContextAvailableListener(new MoneyOnlyOnboardingActivityCallback((MoneyOnlyOnboardingActivity) this));
                break;
            }
            case 3: { // st.babyli.babylist.feature.registry.RegistryActivity
                this.addOnContextAvailableListener(new RegistryActivityCallback((RegistryActivity) this));
                break;
            }
            // Any type other than 1, 2 or 3, including 0, registers the CropPhotoActivity
            // callback.
            default: { // st.babyli.babylist.feature.addphoto.CropPhotoActivity
                this.addOnContextAvailableListener(new CropPhotoActivityCallback((CropPhotoActivity) this));
                break;
            }
        }
    }

    public final void inject() {
        // Dispatching logic based on resId (the constant identifying the activity class)
        switch (this.resId) {
            case 0: { // CropPhotoActivity
                final Object component;
                // Check and set 'injected' flag to ensure single injection
                if (!this.injected) {
                    // The flag is set before the component call, so injection runs at most once
                    // and is not retried if it throws.
                    this.injected = true;
                    // Get the generated component and inject dependencies for this activity
                    component = generatedComponent();
                    ((CropPhotoActivityInjector) component).injectCropPhotoActivity((CropPhotoActivity) this);
                }
                break;
            }
            case 1: { // HomeActivity
                final Object component;
                if (!this.injected) {
                    this.injected = true;
                    component = generatedComponent();
                    ((HomeActivityInjector) component).injectHomeActivity((HomeActivity) this);
                }
                break;
            }
            case 2: { // MoneyOnlyOnboardingActivity
                final Object component;
                if (!this.injected) {
                    this.injected = true;
                    component = generatedComponent();
                    ((OnboardingActionListener) component).injectMoneyOnlyOnboardingActivity((MoneyOnlyOnboardingActivity) this);
                }
                break;
            }
            // Any type other than 0, 1 or 2 lands here.
            default: { // RegistryActivity
                final Object component;
                if (!this.injected) {
                    this.injected = true;
                    component = generatedComponent();
                    ((RegistryActivityInjector) component).injectRegistryActivity((RegistryActivity) this);
                }
                break;
            }
        }
    }
}
