package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersUiKt;

public final class RegistryOffersRowFunction2 implements Function2 {
   public final RegistryOffersScreen.State offersScreenItem;
   public final RegistryOffersScreen.UiRegistryOffer offersHeader;
   public final int changedFlags;

   public RegistryOffersRowFunction2(RegistryOffersScreen.State offersScreenItem, RegistryOffersScreen.UiRegistryOffer offersHeader, int $changed) {
      this.offersScreenItem = offersScreenItem;
      this.offersHeader = offersHeader;
      this.changedFlags = $changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      RegistryOffersUiKt.RegistryOffersRow(this.offersScreenItem, this.offersHeader, composer, flags);
      return Unit.INSTANCE;
   }
}
