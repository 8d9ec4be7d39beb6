package unnamed;

import st.babyli.babylist.ui.activity.SplashLauncherActivity;

/**
 * The activity component's injection of the splash launcher.
 */
public interface SplashLauncherInjector {
    void injectSplashLauncherActivity(SplashLauncherActivity activity);
}
