/*
 * Process-wide client that queues messenger requests, created lazily by a synchronized getInstance
 * with a one-thread scheduler and the application context. enqueue offers each request to the
 * current RequestQueue and, when that queue refuses it, swaps in a fresh queue and offers again;
 * the caller gets back the request's task to wait on.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient
            instance;

    public int nextId = 1;

    public RequestQueue queue = new RequestQueue(this);

    public final ScheduledExecutorService scheduler;

    public final Context appContext;

    public MessengerIpcClient(Context ctx, ScheduledExecutorService executor) {
        this.scheduler = executor;

        // Only the application context is kept, so a passed Activity is not held by the singleton.
        this.appContext = ctx.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context ctx) {
        if (instance == null) {
            ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"));
            // Wrapping hides the pool's configuration methods from anyone holding the scheduler.
            ScheduledExecutorService unconfigurableScheduler = Executors.unconfigurableScheduledExecutorService(scheduler);
            instance = new MessengerIpcClient(ctx, unconfigurableScheduler);
        }
        return instance;
    }


    public final synchronized Task3 enqueue(MessengerRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        // A refused offer means the current queue no longer takes work; the retry goes to the new
        // queue and its result is not checked.
        if (!queue.offer(request)) {
            RequestQueue requestQueue = new RequestQueue(this);
            queue = requestQueue;
            queue.offer(request);
        }

        return request.completer.task;
    }
}
