package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import st.babyli.babylist.feature.addphoto.CropPhotoActivity;

/**
 * Injects the crop photo activity once its context is available; the context itself is not read.
 */
public final class CropPhotoActivityCallback implements OnContextAvailableListener {
    public final CropPhotoActivity activity;

    public CropPhotoActivityCallback(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
