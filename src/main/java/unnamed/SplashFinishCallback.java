package unnamed;

import st.babyli.babylist.ui.activity.SplashLauncherActivity;

/**
 * Forwards the splash exit to the activity; the sc3 argument is ignored.
 */
public final class SplashFinishCallback implements ptb {
    public final SplashLauncherActivity activity;

    public SplashFinishCallback(SplashLauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(sc3 provider) {
        this.activity.onSplashExit();
    }
}
