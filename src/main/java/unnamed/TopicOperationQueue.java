package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * String queue persisted in SharedPreferences under key, with entries joined by separator. The
 * in-memory copy lives in queue.
 */
public final class TopicOperationQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ScheduledThreadPoolExecutor executor;

    public TopicOperationQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.preferences = preferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    // Restores the stored queue entries from the preferences
    public static TopicOperationQueue load(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        TopicOperationQueue queue = new TopicOperationQueue(preferences, executor);
        // Loading holds queue's monitor, so other code touching queue should lock the same object.
        synchronized (queue.queue) {
            queue.queue.clear();
            String string = queue.preferences.getString(queue.key, "");
            // A stored value without any "," loads as empty. "a," restores ["a"], but a bare "a"
            // restores nothing.
            if (TextUtils.isEmpty(string) || !string.contains(queue.separator)) {
                return queue;
            }
            // Limit -1 keeps trailing empty strings, so "a,b," splits into three items. Empty
            // items are skipped below.
            String[] items = string.split(queue.separator, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    queue.queue.add(item);
                }
            }
        }
        return queue;
    }
}
