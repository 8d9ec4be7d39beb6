package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Exposes a {@link PrimitiveRegistry} as a {@link PrimitiveSetRegistry.PrimitiveSetProvider}.
 */
public final class PrimitiveRegistryAdapter implements PrimitiveSetRegistry.PrimitiveSetProvider {
  public final PrimitiveRegistry registry;

  public PrimitiveRegistryAdapter(PrimitiveRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final Class<?> getRegistryClass() {
    return registry.getClass();
  }

  @Override
  public final Set<Class<?>> getPrimitives() {
    return registry.primitives.keySet();
  }

  @Override
  public final PrimitiveSet getPrimitiveSet(Class primitiveClass)
      throws GeneralSecurityException {
    try {
      return new PrimitiveSet<>(registry, primitiveClass);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final PrimitiveSet getPrimaryPrimitiveSet() {
    return new PrimitiveSet<>(registry, registry.primitiveClass);
  }
}
