package unnamed;

import android.os.UserManager;

public final class UserManagerHolder {
    public static UserManager userManager;
    /**
     * b is volatile for cross-thread visibility; userManager is a plain static.
     */
    public static volatile boolean b;
}
