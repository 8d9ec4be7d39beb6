/*
 * Describes one camera capture: its timestamp, camera-state tags, exposure, focus, white-balance
 * and flash states, and optionally the raw capture result. The default writeExifFlash reads only
 * the flash state and adds EXIF attributes to a builder.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import timber.log.Timber;

public interface CaptureMetadata {
  /**
   * Fallback used when nothing is known: timestamp -1, empty tags, UNKNOWN states and a null
   * capture result, so writeExifFlash writes nothing for it.
   */
  static final class UnknownCaptureMetadata implements CaptureMetadata {
    @Override
    public final long getTimestamp() {
      return -1L;
    }

    @Override
    public final TagMap getCameraState() {
      return TagMap.EMPTY;
    }

    @Override
    public final FlashState getFlashState() {
      return FlashState.UNKNOWN;
    }

    @Override
    public final CaptureResult getCaptureResult() {
      return null;
    }

    @Override
    public final AeState getAeState() {
      return AeState.UNKNOWN;
    }

    @Override
    public final AfState getAfState() {
      return AfState.UNKNOWN;
    }

    @Override
    public final AwbState getAwbState() {
      return AwbState.UNKNOWN;
    }
  }

  default CaptureResult getCaptureResult() {
    return null;
  }

  AeState getAeState();

  AfState getAfState();

  TagMap getCameraState();

  AwbState getAwbState();

  FlashState getFlashState();

  long getTimestamp();

  // Maps the flash state to the EXIF Flash value; a value with bit 0 set also records the light source.
  default void writeExifFlash(ExifData.Builder builder) {
    ArrayList attributes = builder.attributes;
    FlashState flashState = this.getFlashState();
    if (flashState == FlashState.UNKNOWN) {
      return;
    }
    // Ordinal 1 gives 32, 2 gives 0 and 3 gives 1; any other ordinal is logged and nothing is
    // written.
    int ordinal = flashState.ordinal();
    int flashValue;
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          Timber.warn("ExifData", "Unknown flash state: " + flashState);
          return;
        }
        flashValue = 1;
      } else {
        flashValue = 0;
      }
    } else {
      flashValue = 32;
    }
    // For ordinal 3, 1 & 1 == 1, so LightSource "4" is set before Flash "1"; for 32 or 0 only
    // Flash is set.
    if ((flashValue & 1) == 1) {
      builder.setAttribute("LightSource", String.valueOf(4), attributes);
    }
    builder.setAttribute("Flash", String.valueOf(flashValue), attributes);
  }
}
