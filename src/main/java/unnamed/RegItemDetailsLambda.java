/*
 * Recomposition callback that calls present on the captured RegItemDetailsPresenter again, with
 * the same state, ContextProvider and flags, whenever Compose restarts that scope. The changed
 * value Compose passes in is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;

public final class RegItemDetailsLambda implements Function2 {
  public final RegItemDetailsPresenter owner;

  public final RegItemDetailsPresenter.PresenterState item;

  public final ContextProvider modifier;

  public final int flags;

  public RegItemDetailsLambda(RegItemDetailsPresenter owner, RegItemDetailsPresenter.PresenterState item, ContextProvider modifier, int flags) {
    this.owner = owner;
    this.item = item;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Integer)changedArg).intValue();
    // The low bit is forced on over the captured flags, so flags 6 become 7 before
    // updateChangedFlags.
    int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
    RegItemDetailsPresenter registry = this.owner;
    RegItemDetailsPresenter.PresenterState state = this.item;
    ContextProvider updateArgs = this.modifier;
    registry.present(state, updateArgs, composer, i);
    return Unit.INSTANCE;
  }
}
