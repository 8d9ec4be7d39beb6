/*
 * Composable tab content that loads a title from string resources and shows it through
 * ShareRegistryUi.TabLabel, marked selected only when tabIndex is 0.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.share.ShareRegistryUi;

public final class TabRowLambda implements Function2 {
  public final int tabIndex;

  public TabRowLambda(int i) {
    this.tabIndex = i;
  }

  @Override
  public Object invoke(Object object, Object obj) {
    Object obj2 = obj;
    Composer composer = (Composer)object;
    int changed = (int)obj2;
    // The body runs unless the low two changed bits equal 2; for example 2 may skip to the group
    // end, while 0 or 3 run.
    if (composer.shouldExecute((0x3 & changed) != 2, changed & 0x1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(642765644, changed, -1, "st.babyli.babylist.feature.registry.share.TabRow.<anonymous>.<anonymous> (ShareRegistryUi.kt:560)");
      }
      boolean z = true;
      int i = 0;
      String title = StringResources_androidKt.stringResource(R.string.tab_row_lambda_title, composer, 0);
      // Any non-zero index, negative ones included, gives false.
      if (tabIndex != 0) z = false;
      ShareRegistryUi.TabLabel(title, z, composer, i);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
