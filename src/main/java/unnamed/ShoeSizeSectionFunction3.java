package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;

public final class ShoeSizeSectionFunction3 implements Function3 {
   public final WishlistPreferencesScreen.State screenState;

   public ShoeSizeSectionFunction3(WishlistPreferencesScreen.State screenState) {
      this.screenState = screenState;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      Composer $composer = (Composer) o1;
      int it = (Integer) o2;
      if ($composer.shouldExecute(it & 1, (it & 17) != 16)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1336082999, it, -1, "st.babyli.babylist.feature.registry.wishlist.menu.shoeSizeSection.<anonymous> (WishlistPreferencesUi.kt:194)");
         }

         WishlistPreferencesScreen.State screenState = this.screenState;
         ShoeSizeScreen.State shoeSizeState = screenState.shoeSizeState;
         boolean invalid = $composer.changed(screenState);
         Object onEvent = $composer.rememberedValue();
         if (invalid || onEvent == Composer.Companion.getEmpty()) {
            onEvent = new IndexedStateCallback(screenState, 2);
            $composer.updateRememberedValue(onEvent);
         }

         ShoeSizeUiKt.ShoeSizeSelector(shoeSizeState, (Function1) onEvent, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
