/*
 * Composable content block shared by three screens; kind picks the body. 0 draws the debug feed
 * from the debug state, 1 draws an organize-items title from its category, and any other value
 * draws the registry details partner-and-collaborators row with a remembered click callback. Every
 * branch skips its group when Compose says it need not run and wraps drawing in trace events while
 * tracing is on.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda18 implements Function2 {
  public final CircuitUiState captured;
  public final int kind;

  /**
   * kind must agree with the state's type, or the cast in invoke throws ClassCastException.
   */
  public ScreenContentLambda18(CircuitUiState state, int kind) {
    this.kind = kind;
    this.captured = state;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    // z is only ever true, so the conditional tests in the later branches equal (flags & 3) != 2.
    boolean z = true;
    switch(this.kind) {
      case 0: {
        DebugScreen.State debugState = (DebugScreen.State)this.captured;
        Composer composer = (Composer)composerObject;
        int i = ((Integer)changedObject).intValue();
        // The first argument is false only when the low two bits equal 2: flags 2 gives 2 & 3 ==
        // 2, while 3 gives 3; if the composer declines, the group is skipped.
        if(composer.shouldExecute(((i & 3) != 2), i & 1)) {
          if(ComposerKt.isTraceInProgress()) {
            String str = "st.babyli.babylist.feature.menu.child.debug.FeaturesSection.<anonymous> (DebugUi.kt:145)";
            ComposerKt.traceEventStart(1335433226, i, -1, str);
          }


          st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedUiKt.DebugFeedUi(null, debugState.feedState, composer, 0, 1);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        OrganizeItemsScreen.State organizeItemsState = (OrganizeItemsScreen.State)this.captured;
        Composer composer1 = (Composer)composerObject;
        int i1 = ((Integer)changedObject).intValue();
        if(composer1.shouldExecute(((i1 & 3) == 2) ? false : z, i1 & 1)) {
          if(ComposerKt.isTraceInProgress()) {
            String str1 = "st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUi.<anonymous> (OrganizeItemsUi.kt:79)";
            ComposerKt.traceEventStart(280581249, i1, -1, str1);
          }


          // Title gets the category's title and whether the category is private.
          st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUiKt.Title(organizeItemsState.category.getTitle(), organizeItemsState.category.isPrivate(), composer1, 0);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        else {
          composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        RegistryDetailsScreen.State registryDetailsState = (RegistryDetailsScreen.State)this.captured;
        Composer composer2 = (Composer)composerObject;
        int i2 = ((Integer)changedObject).intValue();
        if(composer2.shouldExecute(((i2 & 3) == 2) ? false : z, i2 & 1)) {
          if(ComposerKt.isTraceInProgress()) {
            String str2 = "st.babyli.babylist.feature.registry.details.Settings.<anonymous> (RegistryDetailsUi.kt:126)";
            ComposerKt.traceEventStart(-751627697, i2, -1, str2);
          }

          String textString = registryDetailsState.collaboratorsText;
          // The callback is rebuilt only when the state changed or nothing is remembered yet, so
          // recompositions with the same state reuse one instance.
          boolean stateChanged = composer2.changed(registryDetailsState);
          Object onClick = composer2.rememberedValue();
          if(stateChanged || onClick == Composer.Companion.getEmpty()) {
            // kind 4 selects the ScreenCallbackAction4 branch bound to this state.
            onClick = new ScreenCallbackAction4(registryDetailsState, 4);
            composer2.updateRememberedValue(onClick);
          }

          st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt.PartnerAndCollaboratorsRow(textString, ((Function0)onClick), composer2, 0);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
