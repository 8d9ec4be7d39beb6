package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;

public final class GiftHeaderRowFunction4 implements Function4 {
   public final GiftDetailsScreen.State.GiftContent anonymousScope;

   public GiftHeaderRowFunction4(GiftDetailsScreen.State.GiftContent anonymousScope) {
      this.anonymousScope = anonymousScope;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      Modifier $this$composed = (Modifier) o;
      String label = (String) o1;
      Composer $composer = (Composer) o2;
      int $changed = (Integer) o3;
      $composer.startReplaceGroup(-1611125059);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1611125059, $changed, -1, "st.babyli.babylist.feature.gifttracker.giftdetails.GiftHeaderRow.<anonymous>.<anonymous> (GiftDetailsUi.kt:297)");
      }

      GiftDetailsScreen.State.GiftContent anonymousScope = this.anonymousScope;
      boolean invalid = $composer.changed(anonymousScope) | (($changed & 112 ^ 48) > 32 && $composer.changed(label) || ($changed & 48) == 32);
      Object onClick = $composer.rememberedValue();
      if (invalid || onClick == Composer.Companion.getEmpty()) {
         onClick = new CapturedAction(2, anonymousScope, label);
         $composer.updateRememberedValue(onClick);
      }

      Modifier result = ClickableModifier.clickable($this$composed, 0.0F, null, null, 0L, null, (Function0) onClick, $composer, $changed & 14, 127);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceGroup();
      return result;
   }
}
