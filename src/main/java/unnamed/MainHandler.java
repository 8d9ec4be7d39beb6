/*
 * Handler bound to the given looper; the main looper lookup is discarded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
  public MainHandler(Looper looper) {
    super(looper);
    Looper.getMainLooper();
  }
}
