/*
 * At construction, records whether the given quirk registry contains the preview 3A thread-crash
 * quirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

public final class CameraQuirkChecker {
   public final boolean hasThreadCrashQuirk;

   public CameraQuirkChecker(QuirkRegistry quirks) {
      this.hasThreadCrashQuirk = quirks.contains(Preview3AThreadCrashQuirk.class);
   }
}
