package unnamed;

public final class SingleUseLock {
    public boolean acquired;

    public final synchronized void release() {
        this.acquired = false;
    }

    public final boolean tryAcquire() {
        synchronized (this) {
            if (!this.acquired) {
                this.acquired = true;
                notifyAll();
                return true;
            }
        }
        return false;
    }
}
