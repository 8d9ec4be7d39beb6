package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OrderDetailRowFunction3 implements Function3 {
   public final Integer amount;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final HapticFeedback stringResolver;

   public OrderDetailRowFunction3(Integer amount, Function0 onClick, Function0 onLongClick, HapticFeedback stringResolver) {
      this.amount = amount;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.stringResolver = stringResolver;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      Modifier $this$composed = (Modifier) o;
      Composer $composer = (Composer) o1;
      int $changed = (Integer) o2;
      $composer.startReplaceGroup(2072505603);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(2072505603, $changed, -1, "st.babyli.babylist.feature.orders.details.OrderDetailRow.<anonymous> (OrderDetailsUi.kt:194)");
      }

      Integer amount = this.amount;
      Function0 clickAction = null;
      String amountText;
      if (amount == null) {
         $composer.startReplaceGroup(1859652837);
         $composer.endReplaceGroup();
         amountText = null;
      } else {
         $composer.startReplaceGroup(1859652838);
         amountText = StringResources_androidKt.stringResource(amount, $composer, 0);
         $composer.endReplaceGroup();
      }

      Function0 onClick = this.onClick;
      Object empty = Composer.Companion.getEmpty();
      if (onClick == null) {
         $composer.startReplaceGroup(1859798785);
         $composer.endReplaceGroup();
      } else {
         $composer.startReplaceGroup(1859798786);
         HapticFeedback stringResolver = this.stringResolver;
         boolean invalid = $composer.changedInstance(stringResolver) | $composer.changed(onClick);
         Object remembered = $composer.rememberedValue();
         if (invalid || remembered == empty) {
            remembered = new HapticClickAction(stringResolver, onClick);
            $composer.updateRememberedValue(remembered);
         }
         clickAction = (Function0) remembered;
         $composer.endReplaceGroup();
      }

      Function0 onLongClick = this.onLongClick;
      if (onLongClick == null) {
         $composer.startReplaceGroup(1860053885);
         Object remembered = $composer.rememberedValue();
         if (remembered == empty) {
            remembered = new DefaultClickAction();
            $composer.updateRememberedValue(remembered);
         }
         onLongClick = (Function0) remembered;
      } else {
         $composer.startReplaceGroup(-1186924592);
      }

      $composer.endReplaceGroup();
      Modifier result = ClickableModifier.combinedClickable($this$composed, onLongClick, clickAction, amountText, $composer, $changed & 14, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return result;
   }
}
