package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsUi;

public final class RegistrySearchLambda implements Function2 {
   public final int kind;

   public RegistrySearchLambda() {
      this.kind = 0;
   }

   public RegistrySearchLambda(int variant) {
      this.kind = 1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer;
      if (kind != 0) {
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         ProductDetailsQuestionsUi.showDivider(flags, composer);
      } else {
         composer = (Composer)composerArg;
         int changed = ((Integer)changedArg).intValue();
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1966966794, changed, -1, "st.babyli.babylist.feature.registry.search.ComposableSingletons$RegistrySearchUiKt.lambda$1966966794.<anonymous> (RegistrySearchUi.kt:60)");
            }

            Object state = composer.consume(SimpleStateLocal.LocalSimpleState);
            BLSnackbarKt.BLSnackbarHost(((SimpleState)state).getSnackbarHostState(), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
