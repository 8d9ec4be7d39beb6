/*
 * Tracks pending results and result completion sources in two weakly keyed, synchronized maps,
 * each key mapped to a Boolean. releaseAll fails them with a given status: results through
 * forceFailureUnlessReady, and completion sources by setting a StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry
{

    /**
     * Weak keys let an entry disappear once nothing else strongly references its key.
     */
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());

    public final Map pendingListeners = Collections.synchronizedMap(new WeakHashMap());

    public final void releaseAll(boolean canReleaseOnly, Status status)
    {
        HashMap resultsSnapshot;
        // Iterating a synchronized map requires holding its lock, so each map is copied under that
        // lock and the copy is iterated; the release calls then run without the lock held.
        synchronized (this.pendingResults)
        {
            resultsSnapshot = new HashMap(this.pendingResults);
        }

        HashMap listenersSnapshot;
        synchronized (this.pendingListeners)
        {
            listenersSnapshot = new HashMap(this.pendingListeners);
        }

        Set resultsEntries = resultsSnapshot.entrySet();
        Iterator iterator = resultsEntries.iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();

            // With canReleaseOnly true, every entry is processed; with false, only entries whose
            // value is true are, so {r1=true, r2=false} fails only r1.
            if (!canReleaseOnly && !((Boolean) entry.getValue()).booleanValue())
            {
                continue;
            }

            BasePendingResult result = (BasePendingResult) entry.getKey();

            result.forceFailureUnlessReady(status);
        }

        Set listenerEntries = listenersSnapshot.entrySet();
        Iterator listenerIterator = listenerEntries.iterator();

        while (listenerIterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) listenerIterator.next();

            if (!canReleaseOnly && !((Boolean) entry.getValue()).booleanValue())
            {
                continue;
            }

            ResultCompletionSource listener = (ResultCompletionSource) entry.getKey();

            // Each completion source gets its own exception instance.
            StatusException exception = new StatusException(status);

            listener.trySetException(exception);
        }
    }
}
