/*
 * A one-argument callback with two branches. Selector 0 unpacks a PackedSize into a
 * PositionState's width and height, and any other selector hands a RegistryItem to a
 * SwitchRegistryResultHandler; the target and the argument are cast for each branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler;

public final class DispatchFunction14 implements Function1 {
   public final int selector;
   public final Object target;

   public DispatchFunction14(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.selector) {
      case 0: {
         PositionState positionState = (PositionState) this.target;
         PackedSize size = (PackedSize) o;
         // The high 32 bits hold the width, the low 32 bits the height
         float width = (int) (size.packedValue >> 32);
         positionState.width.M(width);
         // Each half is cast to a signed int before it becomes a float; for example, packedValue
         // 0x0000006400000032 gives width 100 and height 50.
         float height = (int) (size.packedValue & 0xffffffffL);
         positionState.height.M(height);
         return Unit.INSTANCE;
      }
      default: {
         SwitchRegistryResultHandler handler = (SwitchRegistryResultHandler) this.target;
         RegistryItem item = (RegistryItem) o;
         handler.handleResult(item);
         return Unit.INSTANCE;
      }
      }
   }
}
