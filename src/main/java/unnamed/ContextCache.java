/*
 * Pairs a Context with a string key, and exposes one static HashMap, CACHE, shared by every caller
 * in the process.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextCache {
    public final Context context;

    public final String key;

    public ContextCache(Context context, String str) {
        this.context = context;
        this.key = str;
    }

    public static final HashMap CACHE = new HashMap();
}
