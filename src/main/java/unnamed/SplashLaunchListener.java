package unnamed;

import st.babyli.babylist.ui.activity.SplashLauncherActivity;

public interface SplashLaunchListener {
    void onLaunch(SplashLauncherActivity splashLauncherActivity);
}
