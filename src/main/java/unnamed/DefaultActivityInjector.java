package unnamed;

import st.babyli.babylist.ui.activity.CameraActivity;

public interface DefaultActivityInjector {
    /**
     * The activity component's injection of ActivityInjector's default activity, the camera: only
     * the fields every app activity has.
     */
    void injectDefaultActivity(CameraActivity activity);
}
