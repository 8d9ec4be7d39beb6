package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public final class AppIdCache {
    public static WeakReference<AppIdCache> instance;
    public TopicOperationQueue queue;

    public final synchronized AppIdEntry getAppId() {
        String str;
        TopicOperationQueue topicOperationQueue = this.queue;
        synchronized (topicOperationQueue.queue) {
            str = topicOperationQueue.queue.peek();
        }
        Pattern pattern = AppIdEntry.pattern;
        boolean empty = TextUtils.isEmpty(str);
        AppIdEntry appIdEntry = null;
        if (!empty) {
            String[] split = str.split("!", -1);
            if (split.length == 2) {
                appIdEntry = new AppIdEntry(split[0], split[1]);
            }
        }
        return appIdEntry;
    }
}
