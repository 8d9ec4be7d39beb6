/*
 * onBind throws UnsupportedOperationException on every call. The class also carries a static
 * DEFAULT_VALUE set to 0 in a static initialiser, and a nested Defaults.value() that returns 512.
 * Neither value depends on the other.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that rejects every bind request.
 */
public final class UnsupportedBindService extends Service {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static final class Defaults {
        public static int value() {
            return 512;
        }
    }
}
