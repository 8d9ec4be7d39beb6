/*
 * Runnable that puts one event into the queue's pending collection, a call that can block and be
 * interrupted.
 */
package unnamed;

public final class QueueOfferTask implements Runnable {
    public final EventQueue queue;
    public final QueuedEvent item;

    public QueueOfferTask(EventQueue eventQueue, QueuedEvent queuedEvent) {
        this.queue = eventQueue;
        this.item = queuedEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.queue.pending.put(this.item);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see it; the event is not
            // queued.
            Thread.currentThread().interrupt();
        }
    }
}
