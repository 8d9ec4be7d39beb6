package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MessageDispatchQueue<T> {
    public final ActionSink<ActionPayload<T>> actionSink;
    public boolean dispatching;
    public final DelayedTask.HandlerHolder handlerProvider;
    public List<T> items = new ArrayList<>();
    public final ActionSink<zendesk.classic.messaging.q> messageSink;
    public final LinkedList pending = new LinkedList();
    public boolean running = false;
    public final Source<T> source;

    public interface DispatchCallback {
        void onDispatch();
    }

    public static final class PendingDispatch<T> {
        public final List<T> items;
        public final List<zendesk.classic.messaging.q> extras;
        public final DispatchCallback callback;

        public PendingDispatch(List<T> list, DispatchCallback dispatchCallback,
                               List<zendesk.classic.messaging.q> list2) {
            this.items = list;
            this.callback = dispatchCallback;
            this.extras = list2;
        }
    }

    public static final class ActionPayload<T> {
        public final ArrayList items;
        public final boolean isFinal;

        public ActionPayload(ArrayList arrayList, boolean z) {
            this.items = arrayList;
            this.isFinal = z;
        }
    }

    public interface Source<T> {
    }

    public MessageDispatchQueue(Source<T> source, ActionSink<ActionPayload<T>> actionSink,
                                ActionSink<zendesk.classic.messaging.q> messageSink, DelayedTask.HandlerHolder handlerProvider) {
        this.source = source;
        this.actionSink = actionSink;
        this.messageSink = messageSink;
        this.handlerProvider = handlerProvider;
    }

    public final void enqueue(List<T> list, DispatchCallback dispatchCallback,
                              zendesk.classic.messaging.q... extras) {
        pending.add(new PendingDispatch<>(list, dispatchCallback, Arrays.asList(extras)));
        if (running) {
            return;
        }
        dispatchNext();
    }

    public final void notifyListener() {
        actionSink.onAction(new ActionPayload<>(ListUtils.copyOf(items), dispatching));
    }

    public final void dispatchNext() {
        final PendingDispatch<T> next = (PendingDispatch<T>) pending.poll();
        if (next == null) {
            return;
        }
        running = true;
        dispatching = true;
        notifyListener();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                MessageDispatchQueue<T> messageDispatchQueue = MessageDispatchQueue.this;
                List<T> list = messageDispatchQueue.items;
                PendingDispatch<T> pendingDispatch = next;
                list.addAll(pendingDispatch.items);
                Iterator it = pendingDispatch.extras.iterator();
                while (it.hasNext()) {
                    zendesk.classic.messaging.q message = (zendesk.classic.messaging.q) it.next();
                    if (message != null) {
                        messageDispatchQueue.messageSink.onAction(message);
                    }
                }
                messageDispatchQueue.running = false;
                messageDispatchQueue.dispatching = false;
                messageDispatchQueue.notifyListener();
                messageDispatchQueue.dispatchNext();
                DispatchCallback callback = pendingDispatch.callback;
                if (callback != null) {
                    callback.onDispatch();
                }
            }
        };
        Handler handler = handlerProvider.handler;
        TaskRunnable wrapped = new DelayedTask(handler, task).runnable;
        handler.removeCallbacks(wrapped);
        handler.postDelayed(wrapped, 1200L);
    }
}
