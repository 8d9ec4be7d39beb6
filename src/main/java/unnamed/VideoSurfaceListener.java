/*
 * Receives rendered video frames, reports frame readiness, and is told of output surface and media
 * format changes.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

public interface VideoSurfaceListener {
  void onFrameRendered(VideoFrame output, long presentationTimeUs);

  boolean isFrameReady();

  void onOutputFormatChanged(Surface surface, MediaFormat oldFormat, MediaFormat newFormat);

  void onFormatChanged(MediaFormat oldFormat, MediaFormat newFormat);
}
