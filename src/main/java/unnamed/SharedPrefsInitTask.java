/*
 * Opens the named shared preferences file for the cache when run and stores it in the cache's
 * field.
 */
package unnamed;

import android.content.Context;

public final class SharedPrefsInitTask implements Runnable {
    public final PerfPrefsCache owner;
    public final Context context;

    public SharedPrefsInitTask(PerfPrefsCache perfPrefsCache, Context context2) {
        this.owner = perfPrefsCache;
        this.context = context2;
    }

    @Override
    public final void run() {
        PerfPrefsCache cache = this.owner;
        Context context2 = this.context;
        // Does nothing if preferences were already set or no context was given, so repeated runs
        // keep the first instance.
        if (cache.sharedPreferences == null && context2 != null) {
            cache.sharedPreferences = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }
}
