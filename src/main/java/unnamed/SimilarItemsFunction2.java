/*
 * Compose restart function: when invoked with a Composer, it renders the similar-items details UI
 * again for the same model and screen state and ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsDetailsUi;

public final class SimilarItemsFunction2 implements Function2 {
   public final SimilarItemsModel model;
   public final RegItemSimilarItemsDetailsScreen.State screen;
   public final int changed;

   public SimilarItemsFunction2(SimilarItemsModel model, RegItemSimilarItemsDetailsScreen.State screen, int changed) {
      this.model = model;
      this.screen = screen;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the re-run;
      // for example, changed 6 becomes 7 before that call.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      SimilarItemsDetailsUi.regItemSimilarItemsDetailsUi(model, screen, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
