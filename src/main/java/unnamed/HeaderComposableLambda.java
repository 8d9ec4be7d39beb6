package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderUiKt;

public final class HeaderComposableLambda implements Function2 {
   public final String title;
   public final boolean enabled;
   public final int changedFlags;

   public HeaderComposableLambda(boolean enabled, int changedFlags, String title) {
      this.title = title;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      RegistryDetailsHeaderUiKt.DefaultAvatarCircle(this.title, this.enabled, composer, flags);
      return Unit.INSTANCE;
   }
}
