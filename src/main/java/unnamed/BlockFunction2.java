package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockFunction2 implements Function2 {
   public final Argument first;
   public final Argument second;
   public final Function1 content;

   public BlockFunction2(Argument first, Argument second, Function1 content, int i) {
      this.first = first;
      this.second = second;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ShoeSizeUiKt.ShoeSizeRow(this.first, this.second, this.content, composer,
              changed);
      return Unit.INSTANCE;
   }
}
