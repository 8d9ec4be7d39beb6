package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetCallback implements Function1 {
   public final ScreenHolder owner;
   public final int maxOffset;
   public final FlexItem transition;

   public ScrollOffsetCallback(ScreenHolder owner, int maxOffset, FlexItem transition) {
      this.owner = owner;
      this.maxOffset = maxOffset;
      this.transition = transition;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      FlexItem.DrawScope scope = (FlexItem.DrawScope)scopeArg;
      ScreenHolder holder = this.owner;
      int offset = holder.scrollState.delegate.getOffset();
      if (offset < 0) {
         offset = 0;
      }

      int maxOffset = this.maxOffset;
      int shift = -(offset > maxOffset ? maxOffset : offset);
      boolean vertical = holder.vertical;
      int x = vertical ? 0 : shift;
      int y = !vertical ? 0 : shift;
      scope.placing = true;
      FlexItem.DrawScope.place(scope, this.transition, x, y);
      Unit result = Unit.INSTANCE;
      scope.placing = false;
      return Unit.INSTANCE;
   }
}
