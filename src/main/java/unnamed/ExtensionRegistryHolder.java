package unnamed;

public final class ExtensionRegistryHolder {
  // Null when the full protobuf runtime is not on the classpath.
  public static final Class<?> extensionRegistryClass;

  static {
    Class<?> registryClass;
    try {
      // Resolved once, when this class is initialized; every later read sees the same value.
      registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException ignored) {
      registryClass = null;
    }
    extensionRegistryClass = registryClass;
  }

}
