/*
 * Once some operation succeeds, saves the chosen retention flag under "proxy_retention" in the
 * shared preferences for the context; the success result itself is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionSaver implements SuccessListener {
    public final Context context;
    public final boolean retain;

    public ProxyRetentionSaver(Context context, boolean z) {
        this.context = context;
        this.retain = z;
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        SharedPreferences.Editor editor = SharedPrefs.get(this.context).edit();
        editor.putBoolean("proxy_retention", this.retain);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }
}
