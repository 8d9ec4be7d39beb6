package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
   public final BottomSheetState state;
   public final Modifier modifier;
   public final ComposableLambda content;
   public final int changedFlags;

   public BottomSheetLambda(BottomSheetState state, Modifier modifier, ComposableLambda content, int changedFlags) {
      this.state = state;
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BottomSheetOverlayKt.BottomSheetContent(this.state, this.modifier, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
