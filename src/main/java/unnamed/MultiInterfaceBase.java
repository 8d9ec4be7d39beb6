package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component's type: it only aggregates the injector interfaces that the activities
 * cast their component to; ActivityComponentImpl supplies the methods.
 */
public abstract class MultiInterfaceBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, SessionListener, ScreenLifecycleListener, NavigationListener, ToolbarListener, DialogListener, LandingActivityListener2, ErrorListener, ProgressListener, TrackingListener, OnboardingActionListener, ConsentListener, PermissionListener, RefreshListener, ShareListener, ScrollListener, ActivityBinder, SplashLauncherInjector, DeeplinkInjector, OnboardingInjector, HomeActivityInjector, RegistryActivityInjector, CropPhotoActivityInjector {
}
