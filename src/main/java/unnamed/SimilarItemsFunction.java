/*
 * Replays a call to the similar-items UI with the same items, modifier, click handler and flags it
 * captured.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUi;

public final class SimilarItemsFunction implements Function2 {
   public final List items;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int flags;
   public final int changed;

   public SimilarItemsFunction(List items, Modifier modifier, Function0 onClick, int flags, int changed) {
      this.items = items;
      this.modifier = modifier;
      this.onClick = onClick;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Setting bit 0 on flags before updateChangedFlags forces recomposition, so the call is not
      // skipped; changed is passed through as the last argument.
      SimilarItemsUi.similarItems(this.items, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
