/*
 * Provides LdFlagsParser objects; the factory has no dependencies, so create hands back one shared
 * factory and each get constructs a fresh parser.
 */
package st.babyli.babylist.feature.featureflags;

import dagger.internal.Factory;

public final class LdFlagsParser_Factory implements Factory<LdFlagsParser> {
  @Override
  public LdFlagsParser get() {
    return newInstance();
  }

  public static LdFlagsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LdFlagsParser newInstance() {
    return new LdFlagsParser();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, not when the outer class loads.
     */
    static final LdFlagsParser_Factory INSTANCE = new LdFlagsParser_Factory();

    private InstanceHolder() {}
  }
}
