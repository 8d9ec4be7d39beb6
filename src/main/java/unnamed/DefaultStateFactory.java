/*
 * Produces a fresh DefaultState on every invoke, with no instance cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {

  @Override
  public Object invoke() {
    return new DefaultState();
  }
}
