/*
 * Handler bound to a caller-supplied Looper, optionally routing messages through a
 * Handler.Callback; its messages run on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
