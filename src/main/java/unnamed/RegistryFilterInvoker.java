/*
 * A Compose function wrapper that, when invoked with a composer, draws the registry list item's
 * top banner using the stored item and two actions. The flags arriving in the second argument are
 * only unboxed and never used. The banner is called with flags built from 1 instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class RegistryFilterInvoker implements Function2 {
   public final RegistryScreen.RegistryListItem screen;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;

   @Override
   public final Object invoke(Object p1, Object p2) {

      Composer p0 = (Composer) p1;
      ((Integer) p2).getClass();
      // updateChangedFlags(1) is what the banner receives as its change flags, whatever value the
      // caller passed.
      int p1_1 = RecomposeScopeImplKt.updateChangedFlags(1);
      RegistryListItemKt.topBanner(this.screen, this.primaryAction, this.secondaryAction, p0, p1_1);
      return Unit.INSTANCE;
   }

   public RegistryFilterInvoker(RegistryScreen.RegistryListItem screen, Function0 primaryAction, Function0 secondaryAction, int type) {
      this.screen = screen;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }
}
