/*
 * Holds the shared state for dispatching queued requests: a set of live requests, cache and
 * network priority queues, listener lists and a main-thread delivery. add registers a request
 * under the set's lock and stamps it with the next sequence number. It then tells the event
 * listeners and routes the request to the cache queue when it may be cached, otherwise to the
 * network queue. Workers are held in fields, but the constructor creates none.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    /**
     * Starts at 0, so the first added request gets sequence 1.
     */
    public final AtomicInteger sequenceGenerator;
    /**
     * Synchronized on itself whenever a request is added.
     */
    public final HashSet currentRequests;
    /**
     * Both queues order requests by their natural ordering, so QueuedRequest must be Comparable.
     */
    public final PriorityBlockingQueue<QueuedRequest<?>> cacheQueue;
    public final PriorityBlockingQueue<QueuedRequest<?>> networkQueue;
    public final ArrayList requestFinishedListeners;
    public final ArrayList eventListeners;
    public final MainThreadDelivery delivery;
    public final NetworkWorker[] dispatchers;
    public CacheWorker cacheWorker;
    public final RequestCache cache;
    public final RetainedComponent network;

    public RequestQueue(RequestCache requestCache, RetainedComponent networkClient) {
        // Binding the handler to the main looper means anything delivery posts runs on the main
        // thread.
        MainThreadDelivery mainDelivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        AtomicInteger arg1 = new AtomicInteger();
        HashSet itr = new HashSet<>();
        PriorityBlockingQueue<QueuedRequest<?>> priorityBlockingQueue3 = new PriorityBlockingQueue<>();
        PriorityBlockingQueue<QueuedRequest<?>> priorityBlockingQueue2 = new PriorityBlockingQueue<>();
        ArrayList arr2 = new ArrayList<>();
        final ArrayList arr = new ArrayList<>();
        this.sequenceGenerator = arg1;
        this.currentRequests = itr;
        this.cacheQueue = priorityBlockingQueue3;
        this.networkQueue = priorityBlockingQueue2;
        this.requestFinishedListeners = arr2;
        this.eventListeners = arr;
        this.cache = requestCache;
        this.network = networkClient;
        // Four slots, all null until workers are placed in them.
        this.dispatchers = new NetworkWorker[4];
        this.delivery = mainDelivery;
    }

    public final void sendRequestEvent(QueuedRequest<?> request, int event) {
        // Iteration holds the list's lock so it does not overlap other code that locks the same
        // list.
        synchronized (this.eventListeners) {
            for (RequestEventListener listener : (ArrayList<RequestEventListener>) this.eventListeners) {
                listener.onRequestEvent();
            }
        }
    }

    public final void add(QueuedRequest request) {
        // The request is linked back to this queue before it becomes visible in the set or a
        // queue.
        request.setRequestQueue(this);
        HashSet currentRequests = this.currentRequests;
        synchronized (currentRequests) {
            this.currentRequests.add(request);
        }
        // incrementAndGet gives each request a distinct, increasing number even when several
        // threads add at once.
        request.setSequence(this.sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");
        this.sendRequestEvent(request, 0);
        // Requests that must not be cached skip the cache queue and go straight to the network
        // queue.
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return;
        }
        this.cacheQueue.add(request);
    }

    public interface RequestEventListener {
        void onRequestEvent();
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onRequestFinished();
    }
}
