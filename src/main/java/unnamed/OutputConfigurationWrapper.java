/*
 * Forwards stream use case, dynamic range profile and mirror mode settings to the camera2
 * OutputConfiguration held by the base class. Each setter reaches it through
 * getOutputConfiguration, which checks the wrapped object's type first.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends BaseWrapper {
   @Override
   public final void setStreamUseCase(long streamUseCase) {
      // -1 means no stream use case is set
      if (streamUseCase == -1L) {
         return;
      }
      ((OutputConfiguration)getOutputConfiguration()).setStreamUseCase(streamUseCase);
   }

   /**
    * The profile is passed through unchanged; unlike the stream use case, no value is skipped.
    */
   @Override
   public final void setDynamicRangeProfile(long profile) {
      ((OutputConfiguration)getOutputConfiguration()).setDynamicRangeProfile(profile);
   }

   @Override
   public final void setMirrorMode(int mirrorMode) {
      ((OutputConfiguration)getOutputConfiguration()).setMirrorMode(mirrorMode);
   }

   @Override
   public final Object getOutputConfiguration() {
      // The type check runs on every access, so a wrapped object of the wrong type is caught
      // before any cast.
      Object configuration = this.outputConfiguration;
      CameraProfileHelper.checkState(configuration instanceof OutputConfiguration);
      return configuration;
   }

   public OutputConfigurationWrapper(Object configuration) {
      super(configuration);
   }
}
