package unnamed;

import android.os.UserManager;

public final class fzi {
    public static UserManager a;
    /**
     * b is volatile for cross-thread visibility; a is a plain static.
     */
    public static volatile boolean b;
}
