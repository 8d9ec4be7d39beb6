package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onClick;
   public final int changedFlags;

   public ActionRowLambda(String title, String subtitle, boolean enabled, boolean selected, Function0 onClick, int changedFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BLAccordion.accordionItem(this.title, this.subtitle, this.enabled, this.selected, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
