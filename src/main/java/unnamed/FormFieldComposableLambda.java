package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormFieldComposableLambda implements Function2 {
   public final String label;
   public final String value;
   public final boolean enabled;
   public final ComposableLambda callbacks;
   public final int changedFlags;

   public FormFieldComposableLambda(String label, String value, boolean enabled, ComposableLambda callbacks, int changedFlags) {
      this.label = label;
      this.value = value;
      this.enabled = enabled;
      this.callbacks = callbacks;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SortFilterOverlayKt.CollapsibleSection(this.label, this.value, this.enabled, this.callbacks, composer, flags);
      return Unit.INSTANCE;
   }
}
