/*
 * Creates one object from the factory on the first e() call and returns that same object
 * afterwards, using double-checked locking on a private lock.
 */
package unnamed;

public final class DoubleCheckedProvider implements jt7<Object>
{
    public final Object lock;
    /**
     * volatile lets the unlocked first check see an instance that another thread has fully
     * published.
     */
    public volatile LazyComponent instance;
    public final ComponentFactory factory;

    public DoubleCheckedProvider(final ComponentFactory factory) {
        this.lock = new Object();
        this.factory = factory;
    }

    @Override
    public final Object e() {
        if (this.instance == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                // The second check under the lock stops two racing threads from both calling
                // create().
                if (this.instance == null) {
                    this.instance = this.factory.create();
                }
            }
        }
        return this.instance;
    }
}
