package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.ui.activity.SplashLauncherActivity;

/**
 * Injects the splash launcher once its context is available; the context itself is not read.
 */
public final class SplashFinishCallback implements OnContextAvailableListener {
    public final SplashLauncherActivity activity;

    public SplashFinishCallback(SplashLauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
