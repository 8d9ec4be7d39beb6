package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
   public final BottomSheetState state;
   public final Modifier2 modifier;
   public final ComposeLambda content;
   public final int changedFlags;

   public BottomSheetLambda(BottomSheetState state, Modifier2 modifier, ComposeLambda content, int changedFlags) {
      this.state = state;
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = FocusInteractionKt.packBits(this.changedFlags | 1);
      BottomSheetOverlayKt.BottomSheetContent(this.state, this.modifier, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
