/*
 * Memoizing provider: the first get calls the delegate, stores its result in instance and drops
 * the delegate, and later gets return the stored value. UNINITIALIZED marks that no value has been
 * stored yet.
 */
package unnamed;

public final class DoubleCheckLazy<T> implements ClassicProviderSource<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile ClassicProviderSource<T> delegate;
    public volatile Object instance;

    public static ClassicProviderSource fromFactory(Provider2 factory) {
        ClassicProviderSource<?> classicProviderSource = ProviderAdapter.wrap(factory);
        return wrapProvider(classicProviderSource);
    }

    public static <T> ClassicProviderSource<T> wrapProvider(ClassicProviderSource<T> delegate) {
        // Providers that already memoize are returned as they are, so a value is never cached in
        // two layers.
        if (!(delegate instanceof DoubleCheckLazy)) {
            if (delegate instanceof CachingProvider) {
                return delegate;
            } else {
                var doubleCheckLazy = new DoubleCheckLazy();
                doubleCheckLazy.instance = UNINITIALIZED;
                doubleCheckLazy.delegate = delegate;
                return doubleCheckLazy;
            }
        }
        return delegate;
    }

    @Override
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            var provider = delegate;
            // Another thread finished between the two reads. Because instance is written before
            // the delegate is cleared, re-reading instance yields that thread's result.
            if (provider == null) {
                return (T) instance;
            }
            result = provider.get();
            instance = result;
            delegate = null;
        }
        return (T) result;
    }
}
