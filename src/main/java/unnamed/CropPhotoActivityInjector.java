package unnamed;

import st.babyli.babylist.feature.addphoto.CropPhotoActivity;

/**
 * The activity component's injection of the crop photo activity.
 */
public interface CropPhotoActivityInjector {
    void injectCropPhotoActivity(CropPhotoActivity activity);
}
