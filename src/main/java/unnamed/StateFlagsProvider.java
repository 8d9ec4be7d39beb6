/*
 * Shared instance whose get returns the value held by a SingletonProvider built over a
 * StateFlagsFactory, cast to StateFlags.
 */
package unnamed;

public final class StateFlagsProvider implements Provider3 {
  public static final StateFlagsProvider INSTANCE = new StateFlagsProvider();

  public final SingletonProvider provider;

  public StateFlagsProvider() {
    this.provider = new SingletonProvider(new StateFlagsFactory());
  }

  @Override
  public final Object get() {
    return (StateFlags) this.provider.value;
  }
}
