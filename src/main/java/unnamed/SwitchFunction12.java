/*
 * Kind 0 clears the value held by the given TypedValueSetter; any other kind only casts its
 * argument to FlexItem.DrawScope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction12 implements Function1 {

  public final int kind;

  public SwitchFunction12(int id) {
    this.kind = id;
  }

  @Override
  public Object invoke(Object p0) {
    int which = this.kind;
    if (which == 0) {
      TypedValueSetters.clearValue((TypedValueSetter) p0);
      return Unit.INSTANCE;
    }
    FlexItem.DrawScope draw = (FlexItem.DrawScope) p0;
    return Unit.INSTANCE;
  }
}
