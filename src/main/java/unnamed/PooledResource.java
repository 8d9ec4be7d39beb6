/*
 * Wraps a resource so it can be pooled and held open. recycle always records the request, but only
 * an unlocked wrapper recycles its delegate, drops it and returns itself to the shared pool.
 * unlock clears the lock and completes any recycle requested in the meantime. Both methods check
 * the state verifier first.
 */
package unnamed;

public final class PooledResource<Z> implements Resource<Z>, ObjectPool.Poolable {
    public static final ObjectPool.Pool pool = ObjectPool.create(20, new ObjectPool.Factory() {
        @Override
        public final Object create() {
            return new PooledResource<>();
        }
    });
    public Resource<Z> delegate;
    public boolean locked;
    public boolean recycleRequested;
    public final StateGuard.ReleasableImpl stateVerifier = new StateGuard.ReleasableImpl();

    @Override
    public final Z get() {
        return this.delegate.get();
    }

    @Override
    public final Class<Z> getResourceClass() {
        return this.delegate.getResourceClass();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.checkNotReleased();
        this.recycleRequested = true;
        // While locked, the request is only recorded, and unlock carries it out later.
        if (!this.locked) {
            this.delegate.recycle();
            // Cleared before release, so get, getResourceClass and getSize throw
            // NullPointerException until a new delegate is set.
            this.delegate = null;
            pool.release(this);
        }
    }

    @Override
    public final StateGuard.ReleasableImpl getVerifier() {
        return this.stateVerifier;
    }

    public final synchronized void unlock() {
        this.stateVerifier.checkNotReleased();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        // Example: recycle while locked only sets recycleRequested; this unlock then runs recycle,
        // which now frees the delegate.
        if (this.recycleRequested) {
            recycle();
        }
    }
}
