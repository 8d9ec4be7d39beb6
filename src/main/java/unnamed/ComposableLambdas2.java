/*
 * Holds two composable lambda bodies, selected by kind. Kind 0 places a spacer sized by the
 * status-bar insets of the current InsetsHolder. Any other kind places a snackbar host whose state
 * comes from the SnackbarStateLocal composition local. Both bodies run only when the composer
 * decides to execute, and otherwise skip to the group end. Every traceEventStart is paired with a
 * traceEventEnd under the same tracing check.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdas2 implements Function2 {

  public final int kind;

  public ComposableLambdas2(int elements) {
    this.kind = elements;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    int level = this.kind;
    int old = (Integer) p1;
    Composer comp = (Composer) p0;

    if (level == 0) {
      int tmp = old & 1;
      int tmp2 = old & 0x3;
      // For example, flags 2 (low bits 10) give false and let the composer skip, while flags 0 or
      // 1 give true; bit 0 is passed on as the second argument.
      boolean tg = tmp2 != 2;
      if (comp.shouldExecute(tg, tmp)) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(610369805, old, -1, "st.babyli.babylist.ui.fragment.catalog.ComposableSingletons$"
                  + "CatalogItemSearchFragmentKt.lambda$610369805.<anonymous> "
                  + "(CatalogItemSearchFragment.kt:194)");
        }
        // A second trace section is nested inside the first and is closed before the spacer is
        // drawn.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:180)");
        }
        WeakHashMap<View, InsetsHolder> weakHashMap = InsetsHolder.viewCache;
        InsetsHolder afn = InsetsHolder.Companion.current(comp);
        NamedInsets nslt = afn.statusBars;
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        Modifier modifier = ModifierFactory2.nodeForRx(nslt);
        SpacerBox.draw(modifier, comp, 0);

        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        comp.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    } else {
      int mode = old & 1;
      int mask = old & 0x3;
      boolean tg = mask != 2;
      if (comp.shouldExecute(tg, mode)) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(1187682466, old, -1, "st.babyli.babylist.feature.browser.search.ComposableSingletons$"
                  + "SearchBrowserUiKt.lambda$1187682466.<anonymous> "
                  + "(SearchBrowserUi.kt:94)");
        }
        Modifier.Companion ma = Modifier.Companion;
        float fl = 52F;
        Modifier pad = PaddingKt.j(ma, 0.0f, 0.0f, 0.0F, fl, 7);
        Composer tmp = comp;
        // The cast requires the provided value to be a SimpleState, and its snackbar host state
        // drives the host below.
        SimpleState hol = (SimpleState) tmp.consume(SnackbarStateLocal.current);
        SnackbarHostState state = hol.getSnackbarHostState();
        int m = 48;
        BLSnackbarKt.BLSnackbarHost(state, pad, comp, m, 0);

        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        comp.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    }
  }
}
