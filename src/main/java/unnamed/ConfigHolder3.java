/*
 * Holds one eagerly created instance whose client field wraps a new ClientConfig in an
 * OfInstanceSupplier.
 */
package unnamed;

public final class ConfigHolder3 {

  public static final ConfigHolder3 instance = new ConfigHolder3();

  public final OfInstanceSupplier client;

  public ConfigHolder3() {
    final ClientConfig config = new ClientConfig();
    this.client = new OfInstanceSupplier(config);
  }
}
