package unnamed;

public final class SynchronizedEventSink
    implements EventHandler
{

    public SynchronizedEventSink(EventSinkHolder eventsinkholder)
    {
        sink = eventsinkholder;
    }

    /**
     * Holds the holder's lock, so buffering and delivery happen as one step for each event.
     */
    public final void accept(EventPayload event)
    {
        EventSinkHolder holder = sink;
        synchronized (holder)
        {
            // While the delegate is still buffering, keep a copy of the event
            if (holder.delegate instanceof BufferingHandler)
            {
                holder.pending.add(event);
            }
            // The event is passed on whether or not it was buffered.
            holder.delegate.accept(event);
        }
    }

    public final EventSinkHolder sink;
}
