package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * String queue persisted in SharedPreferences under key b, with entries joined by c. The in-memory
 * copy lives in d.
 */
public final class iaf {
    public final ArrayDeque<String> d = new ArrayDeque<>();
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ScheduledThreadPoolExecutor e;

    public iaf(SharedPreferences a, ScheduledThreadPoolExecutor e) {
        this.a = a;
        this.b = "topic_operation_queue";
        this.c = ",";
        this.e = e;
    }

    // Restores the stored queue entries from the preferences
    public static iaf a(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        iaf queue = new iaf(preferences, executor);
        // Loading holds d's monitor, so other code touching d should lock the same object.
        synchronized (queue.d) {
            queue.d.clear();
            String string = queue.a.getString(queue.b, "");
            // A stored value without any "," loads as empty. "a," restores ["a"], but a bare "a"
            // restores nothing.
            if (TextUtils.isEmpty(string) || !string.contains(queue.c)) {
                return queue;
            }
            // Limit -1 keeps trailing empty strings, so "a,b," splits into three items. Empty
            // items are skipped below.
            String[] items = string.split(queue.c, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    queue.d.add(item);
                }
            }
        }
        return queue;
    }
}
