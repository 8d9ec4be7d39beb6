/*
 * Ignores its argument and returns a new ElapsedTime built from PackedValues.pack(4).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ElapsedTimeMapper implements Function1 {
  @Override
  public Object invoke(Object source) {
    return new ElapsedTime(PackedValues.pack(4));
  }
}
