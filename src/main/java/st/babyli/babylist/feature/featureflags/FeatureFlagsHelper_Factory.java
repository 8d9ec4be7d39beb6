/*
 * Supplies FeatureFlagsHelper objects through one shared factory; create returns that lazily built
 * factory, and get builds a new helper on every call.
 */
package st.babyli.babylist.feature.featureflags;

import dagger.internal.Factory;

public final class FeatureFlagsHelper_Factory implements Factory<FeatureFlagsHelper> {
  @Override
  public FeatureFlagsHelper get() {
    return newInstance();
  }

  public static FeatureFlagsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagsHelper newInstance() {
    return new FeatureFlagsHelper();
  }

  /**
   * The JVM initializes this holder class only on first access to INSTANCE, once and
   * thread-safely.
   */
  public static final class InstanceHolder {
    static final FeatureFlagsHelper_Factory INSTANCE = new FeatureFlagsHelper_Factory();

    private InstanceHolder() {}
  }
}
