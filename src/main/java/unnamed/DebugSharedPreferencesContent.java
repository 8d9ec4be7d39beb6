/*
 * Captures a modifier, a shared-preference item and change flags, and when called with a composer
 * draws that same item again through SharedPreferenceItem, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesUiKt;

public final class DebugSharedPreferencesContent implements Function2 {
  public final DebugSharedPreferencesScreen.Item item;
  public final Modifier state;
  public final int changed;


  public DebugSharedPreferencesContent(Modifier state, DebugSharedPreferencesScreen.Item item, int changed) {
    this.state = state;
    this.item = item;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    // Bit 0 is forced on before the stored flags are normalized by updateChangedFlags, so a stored
    // 6 goes in as 7.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    Composer composer = (Composer) composerObject;
    DebugSharedPreferencesUiKt.SharedPreferenceItem(this.state, this.item, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
