/*
 * Holds update values and two PendingIntents, and picks one of the intents from the integer a of
 * an oij options object.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

public final class AppUpdateInfoHolder {
    public boolean h = false;
    public final int a;
    public final int b;
    public final int c;
    public final Integer d;
    public final int e;
    public final PendingIntent f;
    public final PendingIntent g;

    /**
     * Only a to e, f and g are stored. Both longs, extraIntent, otherExtraIntent and the map are
     * accepted and then dropped.
     */
    public AppUpdateInfoHolder(int a, int b, int c, Integer d, int e, long firstLong, long secondLong, PendingIntent f, PendingIntent g,
            PendingIntent extraIntent, PendingIntent otherExtraIntent, HashMap map) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * Type 0 returns g and type 1 returns f. Any other type, or a null intent, yields null.
     */
    public final PendingIntent a(oij options) {
        int type = options.a;
        if (type == 0) {
            PendingIntent g = this.g;
            if (g != null) {
                return g;
            }
            return null;
        }
        if (type == 1) {
            PendingIntent f = this.f;
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
