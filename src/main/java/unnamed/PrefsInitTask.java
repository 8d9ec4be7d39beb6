/*
 * Creates the InstanceIdTask used for messaging topic work, first making sure one AppIdCache is
 * available. The cache is shared process-wide through a weak reference. It is reused while
 * something still holds it and rebuilt from SharedPreferences once it has been collected. The
 * returned task receives the messaging instance, subscription store, cache, subscriber, context
 * and executor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class PrefsInitTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final SubscriptionStore subscriptionStore;
    public final TopicSubscriber topicSubscriber;

    public PrefsInitTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging firebaseMessaging, SubscriptionStore subscriptionStore, TopicSubscriber topicSubscriber) {
        this.context = context;
        this.executor = executor;
        this.messaging = firebaseMessaging;
        this.subscriptionStore = subscriptionStore;
        this.topicSubscriber = topicSubscriber;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        SubscriptionStore subscriptionStore = this.subscriptionStore;
        TopicSubscriber topicSubscriber = this.topicSubscriber;
        AppIdCache appIdCache;
        // Locking on the class makes the check and the creation one step, so two threads cannot
        // each build a cache.
        synchronized (AppIdCache.class) {
            Reference reference = AppIdCache.cacheRef;
            appIdCache = reference != null ? (AppIdCache) reference.get() : null;
            if (appIdCache == null) {
                // Mode 0 opens the named preferences file as private to the app.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.android.gms.appid", 0);
                appIdCache = new AppIdCache();
                // The queue is loaded from those preferences with the executor, while holding the
                // new cache's own lock.
                synchronized (appIdCache) {
                    appIdCache.queue = TopicOperationQueue.load(sharedPreferences, this.executor);
                }
                // Only a weak reference is stored, so the cache can be collected once no task
                // holds it; the next call then reloads the queue from preferences.
                AppIdCache.cacheRef = new WeakReference(appIdCache);
            }
        }
        return new InstanceIdTask(firebaseMessaging, subscriptionStore, appIdCache, topicSubscriber, this.context, this.executor);
    }
}
