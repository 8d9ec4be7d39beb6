package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda4 implements Function2 {
   public final DialogState state;
   public final Modifier items;
   public final DialogCallbacks callbacks;
   public final boolean enabled;
   public final int changedFlags;

   public DialogContentLambda4(int changedFlags, DialogState state, Modifier items, DialogCallbacks callbacks, boolean enabled) {
      this.state = state;
      this.items = items;
      this.callbacks = callbacks;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = this.changedFlags;
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      DialogContentKt.DialogContent(flags, this.state, composer, this.items, this.callbacks, this.enabled);
      return Unit.INSTANCE;
   }
}
