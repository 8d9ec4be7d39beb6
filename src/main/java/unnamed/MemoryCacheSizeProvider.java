/*
 * Computes a memory cache size in bytes as a fraction of the app's memory class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheSizeProvider implements Function0 {
    public final double percent;
    public final Context context;

    public MemoryCacheSizeProvider(double percent, Context context) {
        this.percent = percent;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        double percent = this.percent;
        Context context = this.context;
        // 256 is the fallback memory class, in megabytes, kept when the ActivityManager lookup
        // throws.
        int i = 256;
        try {
            Object systemService = context.getSystemService(ActivityManager.class);
            systemService.getClass();
            ActivityManager activityManager = (ActivityManager) systemService;
            // When application-info bit 1048576 is set, the large memory class is used instead of
            // the normal one.
            i = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        } catch (Exception unused) {
        }
        // The class in megabytes is scaled by 1048576 to bytes, then by percent: 256 and 0.25 give
        // 268435456 × 0.25 = 67108864 bytes, truncated to a long.
        return Long.valueOf((long) (((double) (((long) i) * 1048576)) * percent));
    }
}
