package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.ui.activity.CameraActivity;

public final class DefaultActivityListener implements OnContextAvailableListener {
    public final CameraActivity activity;

    public DefaultActivityListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the default (camera) activity's injection once its context is available; the context
     * is not read.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
