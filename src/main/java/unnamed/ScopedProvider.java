/*
 * Wraps an instance provider so that, once a result is cached, every later call returns that same
 * object. It uses double-checked locking on the volatile instance field, and UNINITIALIZED marks
 * an empty cache. The factory reference is cleared after the first result is stored.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {

    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider factory;

    public volatile Object instance;

    public static InstanceProvider wrap(InstanceProvider provider) {
        // An already-scoped provider is returned as it is, so wrapping twice adds no extra layer.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.factory = provider;
        return scopedProvider;
    }

    @Override
    public final Object provide() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // The fast path reads the volatile field without locking. Only the uninitialized case
        // takes the lock.
        if (obj == obj2) {
            Object result;
            synchronized (this) {
                result = this.instance;
                if (result == obj2) {
                    // The lock is reentrant, so the factory may call back into provide on the same
                    // thread. A nested call like that can store an instance before this call
                    // returns.
                    result = factory.provide();
                    Object obj3 = this.instance;
                    // If a nested call stored a different object, an exception is thrown. If it
                    // stored the same object, it is accepted.
                    if (obj3 != obj2 && obj3 != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + obj3 + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Once instance holds a result, the fast path returns it, so the factory
                    // reference is no longer needed.
                    factory = null;
                }
            }
            return result;
        }
        return obj;
    }
}
