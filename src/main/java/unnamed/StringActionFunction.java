package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringActionFunction implements Function2 {
   public final String placeholder;

   /**
    * The changed argument is ignored.
    */
   public StringActionFunction(String placeholder, int changed) {
      this.placeholder = placeholder;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      lw3 composer = (lw3) o;
      // Always passes cx2.b(1), whatever changed was given.
      int updatedChanged = cx2.b(1);
      HomeHeaderUiKt.HeaderCurvedText(placeholder, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
