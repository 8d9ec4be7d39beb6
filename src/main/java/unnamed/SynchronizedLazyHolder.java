/*
 * Caches the first non-null value from the wrapped provider with double-checked locking: the
 * volatile field lets later calls return without locking, and the lock ensures only one of several
 * concurrent first calls runs the provider.
 */
package unnamed;

public final class SynchronizedLazyHolder implements InstanceProvider<Object> {
  public volatile Object instance;
  public final InstanceProvider provider;

  public SynchronizedLazyHolder(InstanceProvider p) {
    this.provider = p;
  }

  @Override
  public final Object get() {
    if (this.instance == null) {
      synchronized (this) {
        if (this.instance == null) {
          Object value = this.provider.get();
          Checks.checkNotNull(value, "Argument must not be null");
          this.instance = value;
        }
      }
    }
    return this.instance;
  }
}
