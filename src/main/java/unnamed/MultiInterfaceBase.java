package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component's type: it only aggregates the injector interfaces that the activities
 * cast their component to; ActivityComponentImpl supplies the methods.
 */
public abstract class MultiInterfaceBase implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, MenuActivityInjector, SeeAllRegistriesActivityInjector, SplashLauncherInjector, ActivityBinder, LandingActivityInjector, OnboardingInjector, UnifiedSearchActivityInjector, BasicCircuitActivityInjector, DeeplinkInjector, RegistryActivityInjector, SierraChatActivityInjector, LoginActivityInjector, HomeActivityInjector, AppActivityInjector, OnboardingActionListener, CropPhotoActivityInjector, DefaultActivityInjector {
}
