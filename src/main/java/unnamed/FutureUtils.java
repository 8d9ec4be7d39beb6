/*
 * Helpers over a list of DeferrableResource objects: releasing each one, acquiring all of them
 * with rollback, and combining their futures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FutureUtils {
    /**
     * Releases in list order; an exception from one release stops the loop before the rest.
     */
    public static void closeAll(final List<DeferrableResource> list) {
        for (final DeferrableResource resource : list) {
            resource.release();
        }
    }

    public static void startAllOrRollBack(final List<DeferrableResource> list) throws DeferrableResource.ClosedException {
        // An empty list returns at once; the do-while needs at least one element.
        if (!list.isEmpty()) {
            int i = 0;
            try {
                do {
                    list.get(i).acquire();
                    i++;
                } while (i < list.size());
            }
            catch (final DeferrableResource.ClosedException e) {
                // Release everything acquired before the failing element.
                while (--i >= 0) {
                    // i points at the failing element, so only the earlier ones are released, in
                    // reverse: with three resources where index 2 fails, index 1 is released and
                    // then index 0.
                    list.get(i).release();
                }
                throw e;
            }
        }
    }

    public static CompleterFutures.SafeFuture invokeAll(final List list, final Executor executor, final ScheduledExecutorService service) {
        ArrayList futures = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each resource's future is wrapped by nonCancelling before being combined.
            futures.add(FutureHelpers.nonCancelling(((DeferrableResource) iterator.next()).getFuture()));
        }
        ListFuture listFuture = new ListFuture<>(new ArrayList<>(futures), false, DirectExecutors.directExecutor());
        // The combined ListFuture goes through a TimeoutFutureResolver given 5000L and the
        // scheduled service; ResourceListResolver then runs on executor with the original list.
        CompleterFutures.SafeFuture timed = CompleterFutures.getFuture(new TimeoutFutureResolver(listFuture, 5000L, service));
        return CompleterFutures.getFuture(new ResourceListResolver(timed, executor, list));
    }
}
