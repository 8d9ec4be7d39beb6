/*
 * Captures the presenter, header state, cash fund preferences and flags, so that invoke can redraw
 * the item header through renderHeader.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.model.registry.CashFundPreferences;

public final class RegItemDetailsLambda2 implements Function2 {
    public final CashFundPreferences cashFundPreferences;
    public final RegItemDetailsPresenter owner;
    public final RegItemDetailsHeaderScreen.State headerState;
    /**
     * The caller's change flags from the original call, replayed on each invoke.
     */
    public final int flags;

    public RegItemDetailsLambda2(RegItemDetailsPresenter regItemDetailsPresenter, RegItemDetailsHeaderScreen.State state, CashFundPreferences cashFundPreferences, int i) {
        this.owner = regItemDetailsPresenter;
        this.headerState = state;
        this.cashFundPreferences = cashFundPreferences;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChangedFlags. The flags passed to invoke are only
        // null-checked and otherwise ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.renderHeader(this.headerState, this.cashFundPreferences, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
