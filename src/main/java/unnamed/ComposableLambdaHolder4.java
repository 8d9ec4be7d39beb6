/*
 * Holds two composable image lambdas selected by switchIndex. Index 0 draws the
 * push_prompt_content drawable at 32 dp, and any other value draws the composable_lambda_holder
 * drawable at 96 dp. Both follow the same steps: skip check, optional trace start, image, trace
 * end. Neither image has a content description.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder4 implements Function2 {
  public final int switchIndex;

  public ComposableLambdaHolder4(int index) {
    this.switchIndex = index;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int index = this.switchIndex;
    Modifier.Companion modifier = Modifier.Companion;
    switch (index) {
      case 0: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The body runs unless the low two bits of changed are exactly 2 and the composer may
        // skip. So changed 2 can skip, while changed 3 or 0 gives (changed & 3) != 2 and runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Tracing is started and ended only while a trace is in progress, so the label string
          // costs nothing otherwise and each start stays paired with its end.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1272794405, changed, -1, "st.babyli.babylist.feature.registry.wishlist.create.ComposableSingletons$CreateWishlistScaffoldKt.lambda$1272794405.<anonymous> (CreateWishlistScaffold.kt:30)");
          }
          ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.push_prompt_content, composer, 0), null, SizeModifier.size(modifier, 32.0F), null, null, 0.0F, null, composer, 56, 120);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // Skipping keeps the group's output from the previous pass in place.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(213317127, changed, -1, "st.babyli.babylist.feature.menu.child.shower.collection.ComposableSingletons$ShowerCollectionUiKt.lambda$213317127.<anonymous> (ShowerCollectionUi.kt:393)");
          }
          ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.composable_lambda_holder, composer, 0), null, SizeModifier.size(modifier, 96.0F), null, null, 0.0F, null, composer, 56, 120);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
