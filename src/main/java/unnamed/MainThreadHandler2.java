/*
 * Handler subclass whose constructors pass the given looper, and optionally a callback, on to
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler2 extends Handler {

  public MainThreadHandler2(Looper looper) {
    super(looper);
    Looper.getMainLooper();
  }

  public MainThreadHandler2(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
