/*
 * Layout measure function that measures its child with the incoming constraints narrowed by a
 * bound built from the owner's scale, then reports the child's measured size as its own.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class PagedTransformFunction implements Function3 {
   public final TouchTargetTracker owner;

   public PagedTransformFunction(TouchTargetTracker owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
      MeasureScope scope = (MeasureScope)scopeArg;
      // Scale is read as a Dp state and converted to pixels on each measure pass.
      FlexItem placeable = (FlexItem)((ConstraintMeasurable)measurableArg).measure(ConstraintUtils.constrain(((Constraints)constraintsArg).value, ConstraintUtils.bounded(0, Integer.MAX_VALUE, scope.toPx(((Dp)this.owner.scale.getValue()).value), Integer.MAX_VALUE)));
      return MeasureScope.layout(scope, placeable.width, placeable.height, new CaseDispatchAction(placeable, 0));
   }
}
