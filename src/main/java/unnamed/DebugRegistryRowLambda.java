/*
 * Composable restart lambda that calls DebugRegistryUi.Content again with the modifier, state and
 * flags captured at construction, using the composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen;
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryUi;

public final class DebugRegistryRowLambda implements Function2 {
  public final Modifier modifier;
  public final DebugRegistryScreen.DebugRegistryState item;
  public final int changedFlags;
  public final int flags;

  public DebugRegistryRowLambda(Modifier modifier, DebugRegistryScreen.DebugRegistryState debugRegistryState, int i, int i2) {
    this.modifier = modifier;
    this.item = debugRegistryState;
    this.changedFlags = i;
    this.flags = i2;
  }

  @Override
  public Object invoke(Object object, Object object2) {
    Composer composer = (Composer) object;
    Object obj2 = object2;
    ((Integer) obj2).getClass();
    // Setting bit 0 before updateChangedFlags marks the call as forced, so Content runs instead of
    // skipping; flags is passed on unchanged as the default mask.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
    DebugRegistryUi.Content(modifier, item, composer, changed, flags);
    return Unit.INSTANCE;
  }
}
