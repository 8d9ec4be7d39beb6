/*
 * Rebuilds a clipping configuration from a Bundle. Each of the five fields is read under its own
 * key, and a missing key falls back to the matching value in ClippingConfiguration.UNSET. The
 * filled builder is wrapped in a ClippingProperties, which is returned as the BundleConfig.
 */
package unnamed;

import android.os.Bundle;

public final class BundleConfigFactory implements BundleConfig.Factory {
  @Override
  public final BundleConfig fromBundle(Bundle bundle) {
      MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
      String startPositionKey = MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS;
      MediaItem.ClippingConfiguration defaults = MediaItem.ClippingConfiguration.UNSET;
      long startPositionMs = bundle.getLong(startPositionKey, defaults.startPositionMs);
      // A negative start position fails the argument check before it reaches the builder.
      Preconditions2.checkArgument(startPositionMs >= 0L);
      builder.startPositionMs = startPositionMs;
      long endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, defaults.endPositionMs);
      // Long.MIN_VALUE passes as a special end value; any other negative end fails the check.
      Preconditions2.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
      builder.endPositionMs = endPositionMs;
      builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
      builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
      builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
      MediaItem.ClippingProperties clippingProperties = new MediaItem.ClippingProperties(builder);
      return clippingProperties;
  }
}
