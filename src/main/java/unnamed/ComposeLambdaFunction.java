/*
 * Packs four composable callbacks into one class, chosen by switchIndex, and each case casts the
 * shared arg to the type it needs. Indexes 0 to 2 redraw a shipping disclaimer, a debug features
 * section or an empty questions view, ignoring the incoming flags. Any other index draws a
 * settings button from a RegistryDetailsScreen.State, with its own skip check and a remembered
 * click handler. An index paired with an arg of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt;
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsUi;

public final class ComposeLambdaFunction implements Function2 {
  public final int switchIndex;

  public final Object arg;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int switchIndex = this.switchIndex;
    Object arg = this.arg;
    switch (switchIndex) {
      case 0: {
        CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote footnote = (CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote)arg;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Like the other restart cases, the caller's changed value is unboxed but replaced by
        // flags built from 1.
        CartSummaryUiKt.ShippingDisclaimer(footnote, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 1: {
        DebugScreen.State state = (DebugScreen.State)arg;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        DebugUiKt.FeaturesSection(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 2: {
        Function0 function = (Function0)arg;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        ProductDetailsQuestionsUi.showNoQuestions(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      default: {
        RegistryDetailsScreen.State state = (RegistryDetailsScreen.State)arg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Runs the body unless (changed & 3) equals 2 and the composer may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-164400979, changed, -1, "st.babyli.babylist.feature.registry.details.Settings.<anonymous> (RegistryDetailsUi.kt:151)");
          }
          String title = state.title;
          // changed(state) compares state with the value stored on the last pass and then stores
          // it. It must therefore run on every pass, in the same order before rememberedValue, so
          // the slot positions stay aligned.
          boolean stateChanged = composer.changed(state);
          Object onClick = composer.rememberedValue();
          // Reuse the remembered click handler unless the state changed.
          if (stateChanged || onClick == Composer.Companion.getEmpty()) {
            // On the first pass rememberedValue returns the empty sentinel, so a StateAction bound
            // to this state with kind 2 is created and stored for later passes.
            onClick = new StateAction(state, 2);
            composer.updateRememberedValue(onClick);
          }
          RegistryDetailsUiKt.SettingsButton(title, (Function0)onClick, composer, 0);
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

  /**
   * This constructor always selects the settings button case, index 3.
   */
  public ComposeLambdaFunction(RegistryDetailsScreen.State state) {
    this.switchIndex = 3;
    this.arg = state;
  }

  /**
   * The first parameter is not read; the second selects the case and the third becomes arg.
   */
  public ComposeLambdaFunction(int $dummy, int switchIndex, Object arg) {
    this.switchIndex = switchIndex;
    this.arg = arg;
  }
}
