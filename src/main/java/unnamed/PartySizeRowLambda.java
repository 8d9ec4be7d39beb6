/*
 * Composable box-scope content for a party-size row. A dropdown of the given options is centred in
 * the scope, padded 16, 0, 16, 0, and limited to maxWidth. It shows selectedValue, passes onSelect
 * as the selection callback, and receives an empty string argument.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PartySizeRowLambda implements Function3 {
  public final float maxWidth;
  public final List options;
  public final int selectedValue;
  public final Function1 onSelect;

  public PartySizeRowLambda(float maxWidth, List list, int selectedValue, Function1 onSelect) {
    this.maxWidth = maxWidth;
    this.options = list;
    this.selectedValue = selectedValue;
    this.onSelect = onSelect;
  }

  @Override
  public Object invoke(Object obj1, Object object2, Object object3) {
    AppBarScope boxScope = (AppBarScope) obj1;
    Composer composer = (Composer) object2;
    int changed = (int) object3;
    boxScope.getClass();
    // If the caller left bits 1-2 unset, they are filled by comparing boxScope: 4 when it changed,
    // 2 when it is the same.
    if ((changed & 0x6) == 0) {
      changed |= composer.changed(boxScope) ? 4 : 2;
    }
    // It skips only when changed & 0x13 equals 18; for example 18 skips, while 20 or 19 run.
    if (!composer.shouldExecute((0x13 & changed) != 18, changed & 0x1)) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1228906246, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.PartySizeRow.<anonymous> (GuestDetailsUi.kt:269)");
      }
      Modifier.Companion a = Modifier.Companion;
      Modifier m = PaddingModifiers.paddingEdges(boxScope.align(Alignment.Companion.getCenter(), a), 16.0F, 0.0F, 16.0F, 0.0F, 10);
      Modifier m2 = SizeModifier.limitWidth(m, maxWidth);
      // A new PartySizeLabel is created each time this block runs; it is not remembered.
      PartySizeLabel o = new PartySizeLabel();
      Integer n = selectedValue;
      ContentSize.CustomSize size3 = ContentSize.CustomSize.INSTANCE;
      CategoryDropdown.render(m2, null, options, o, n, "", size3, onSelect, null, null, false, null, null, null, null, null, composer, 196608, 0, 65282);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
