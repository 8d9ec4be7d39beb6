/*
 * Coordinates a primary request with a fallback request under one shared lock, and reports to an
 * optional parent. j starts only the primary. If the primary fails, g starts the fallback. Success
 * of either request makes b true and is forwarded to the parent. Parent checks in c, d and h pass
 * this coordinator rather than the child request. The two status ints track each child separately,
 * and both start as cleared.
 */
package unnamed;

public final class RequestPairCoordinator implements h5e, d5e {
    public final Object lock;
    public final h5e parent;
    public volatile d5e fullRequest;
    public volatile d5e thumbRequest;
    // Status codes: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int fullStatus;
    public int thumbStatus;

    public RequestPairCoordinator(Object lock, h5e parent) {
        super();
        // Both children begin cleared, so f is true before anything is started.
        this.fullStatus = 3;
        this.thumbStatus = 3;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean a() {
        synchronized(this.lock) {
            // The result is true when either child reports a true.
            return this.fullRequest.a() || this.thumbRequest.a();
        }
    }

    @Override
    public final boolean b() {
        synchronized(this.lock) {
            // The pair counts as succeeded if either child succeeded, for example when the primary
            // failed (5) and the fallback succeeded (4).
            return this.fullStatus == 4 || this.thumbStatus == 4 ? true : false;
        }
    }

    @Override
    public final boolean c(d5e request) {
        synchronized(this.lock) {
            // The request argument is ignored. Permission depends only on the parent, and is
            // always granted without one.
            return this.parent == null || this.parent.c(this) ? true : false;
        }
    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            this.fullStatus = 3;
            this.fullRequest.clear();
            // The fallback is cleared only if it was used, while the primary is always cleared.
            if(this.thumbStatus != 3) {
                this.thumbStatus = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final boolean d(d5e request) {
        synchronized(this.lock) {
            // Only the primary request can pass this check, and only if the parent also allows it.
            return (this.parent == null || this.parent.d(this)) && request.equals(this.fullRequest) ? true : false;
        }
    }

    @Override
    public final boolean e(d5e other) {
        // Two coordinators are equivalent only when both their primaries and their fallbacks are
        // equivalent. This check does not take the lock.
        if(other instanceof RequestPairCoordinator) {
            if((this.fullRequest.e(((RequestPairCoordinator)other).fullRequest)) && (this.thumbRequest.e(((RequestPairCoordinator)other).thumbRequest))) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final boolean f() {
        synchronized(this.lock) {
            // The result is true only when both children are in the cleared state.
            return this.fullStatus == 3 && this.thumbStatus == 3 ? true : false;
        }
    }

    @Override
    public final void g(d5e request) {
        synchronized(this.lock) {
            // A fallback failure is final, so it is forwarded to the parent as a failure of the
            // whole pair.
            if(request.equals(this.thumbRequest)) {
                this.thumbStatus = 5;
                if(this.parent != null) {
                    this.parent.g(this);
                }

                return;
            }

            // The first request failed, so the second one is started
            this.fullStatus = 5;
            // The fallback is not restarted if it is already running. The parent hears nothing
            // about the primary's failure.
            if(this.thumbStatus != 1) {
                this.thumbStatus = 1;
                this.thumbRequest.j();
            }
        }
    }

    @Override
    public final h5e getRoot() {
        // Walks up through parents until one has no parent, and returns that coordinator.
        h5e root = this;
        synchronized(this.lock) {
            if(this.parent == null) {
                return root;
            }

            return this.parent.getRoot();
        }
    }

    @Override
    public final boolean h(d5e request) {
        synchronized(this.lock) {
            // Before the primary fails, only the primary passes. After it fails (status 5), only
            // the fallback passes, and only once it has succeeded or failed. For example, when
            // fullStatus is 5 and thumbStatus is 1, the result is false.
            return (this.parent == null || this.parent.h(this)) && (this.fullStatus != 5 ? request.equals(this.fullRequest) : request.equals(this.thumbRequest) && (this.thumbStatus == 4 || this.thumbStatus == 5)) ? true : false;
        }
    }

    @Override
    public final void i(d5e request) {
        synchronized(this.lock) {
            // A request that is neither child changes no status but is still reported to the
            // parent.
            if(request.equals(this.fullRequest)) {
                this.fullStatus = 4;
            }
            else if(request.equals(this.thumbRequest)) {
                this.thumbStatus = 4;
            }

            if(this.parent != null) {
                this.parent.i(this);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized(this.lock) {
            // The result is true if either child is in the running state.
            return this.fullStatus == 1 || this.thumbStatus == 1 ? true : false;
        }
    }

    @Override
    public final void j() {
        synchronized(this.lock) {
            // Only the primary is started. The fallback waits for g to report a primary failure.
            if(this.fullStatus != 1) {
                this.fullStatus = 1;
                this.fullRequest.j();
            }
        }
    }

    @Override
    public final void pause() {
        synchronized(this.lock) {
            // Only running children are paused. Cleared or finished ones keep their status.
            if(this.fullStatus == 1) {
                this.fullStatus = 2;
                this.fullRequest.pause();
            }

            if(this.thumbStatus == 1) {
                this.thumbStatus = 2;
                this.thumbRequest.pause();
            }
        }
    }
}
