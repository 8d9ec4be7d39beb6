package unnamed;

public final class ScopedProvider<T> implements Lazy2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile TypedProvider provider;
    public volatile Object instance;

    public static Lazy2 of(TypedProvider provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider<>();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = provider;
        return scopedProvider;
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            Object obj3;
            synchronized (this) {
                obj3 = this.instance;
                if (obj3 == obj2) {
                    obj3 = this.provider.get();
                    Object obj4 = this.instance;
                    if (obj4 != obj2 && obj4 != obj3) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj3 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj3;
                    this.provider = null;
                }
            }
            return (T) obj3;
        }
        return (T) obj;
    }
}
