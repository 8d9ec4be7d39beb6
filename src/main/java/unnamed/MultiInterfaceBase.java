package unnamed;

/**
 * Only aggregates these interfaces; it adds no members, so concrete subclasses supply whatever
 * methods they require.
 */
public abstract class MultiInterfaceBase implements ViewModelFactoryProvider.FactoryEntryPoint, ComponentManager.EntryPoint, SessionListener, ScreenLifecycleListener, NavigationListener, ToolbarListener, DialogListener, LandingActivityListener2, ErrorListener, ProgressListener, TrackingListener, OnboardingActionListener, ConsentListener, PermissionListener, RefreshListener, ShareListener, ScrollListener, ActivityBinder, SplashLauncherListener {
}
