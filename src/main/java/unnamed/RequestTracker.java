package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks requests and clears them when they are removed.
 */
public final class RequestTracker {
    /**
     * Weakly held, so a request can leave this set without removeRequest; numRequests in toString
     * counts only this set.
     */
    public final Set<d5e> requests =
            Collections.newSetFromMap(new WeakHashMap<d5e, Boolean>());
    // Requests held by strong references, unlike the weakly held set above.
    public final HashSet<d5e> pendingRequests = new HashSet<>();

    public boolean isPaused;

    /**
     * Removes the request from both sets and clears it if either held it. A null request counts
     * as removed.
     */
    public boolean removeRequest(@Nullable d5e request) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove is left of ||, so it always runs even when the weak set already
        // held the request.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
