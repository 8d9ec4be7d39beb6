/*
 * Places one item inside a container at a position computed by the owner's layout block. The block
 * receives the free space, meaning container size minus item size packed into one long, together
 * with the scope's layout direction. The size field of its result is used as the placement offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffsetLayoutFunction implements Function1 {
   public final LayoutOwner owner;
   public final int containerWidth;
   public final FlexItem placeable;
   public final int containerHeight;
   public final MeasureScope scope;

   public OffsetLayoutFunction(LayoutOwner owner, int containerWidth, FlexItem placeable, int containerHeight, MeasureScope scope) {
      this.owner = owner;
      this.containerWidth = containerWidth;
      this.placeable = placeable;
      this.containerHeight = containerHeight;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object value) {
      FlexItem.DrawScope drawScope = (FlexItem.DrawScope)value;
      Function2 layoutBlock = this.owner.layoutBlock;
      FlexItem placeable = this.placeable;
      // Example: a container of 100 by 50 with an item of 60 by 20 leaves 40 and 30, packed as 40
      // << 32 | 30. A negative height difference is masked to its low 32 bits, so it cannot spill
      // into the width half.
      int remainingWidth = this.containerWidth - placeable.width;
      // Packs the remaining width and height into one long
      long packed = (long)remainingWidth << 32 | this.containerHeight - placeable.height & 0xffffffffL;
      FlexItem.DrawScope.place(drawScope, placeable, ((LayoutMath)layoutBlock.invoke(new PackedSize(packed), this.scope.getLayoutDirection())).size);
      return Unit.INSTANCE;
   }
}
