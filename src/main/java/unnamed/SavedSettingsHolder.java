/*
 * Camera info wrapper that keeps the CameraSettings it was built with and their store. unwrap
 * returns the wrapped CameraInfoImpl.
 */
package unnamed;

public final class SavedSettingsHolder extends DelegatingCameraInfo {
    public final CameraSettings preferences;
    public final CameraInfoImpl model;
    public final SettingsStore store;

    public SavedSettingsHolder(CameraInfoImpl cameraInfoImpl, CameraSettings settings) {
        super(cameraInfoImpl);
        this.model = cameraInfoImpl;
        this.preferences = settings;
        this.store = settings.getStore();
        // Two boolean options are then read with FALSE as the default. The cast and getClass()
        // throw if a result is null or not a Boolean.
        ConfigOption disabledOption = CameraSettings.FEATURE_DISABLED;
        Boolean defaultValue = Boolean.FALSE;
        ((Boolean) settings.retrieveOption(disabledOption, defaultValue)).getClass();
        ((Boolean) settings.retrieveOption(CameraSettings.FEATURE_SUPPORTED, defaultValue)).getClass();
    }

    @Override // unnamed.DelegatingCameraInfo
    public final CameraInfoImpl unwrap() {
        return this.model;
    }
}
