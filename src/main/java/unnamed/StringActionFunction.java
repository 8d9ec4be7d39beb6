/*
 * Function that, when invoked with a Composer, draws HeaderCurvedText with the stored placeholder
 * string and ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringActionFunction implements Function2 {
   public final String placeholder;

   public StringActionFunction(String placeholder, int changed) {
      this.placeholder = placeholder;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever changed was given.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeHeaderUiKt.HeaderCurvedText(placeholder, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
