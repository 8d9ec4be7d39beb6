/*
 * Recomposition lambda for a holiday option card. Each invoke calls holidayOptionCard with the
 * captured holiday, modifier and selection callback, the current composer, a changed-flags value
 * and the captured int. It keeps no state beyond the values given to its constructor.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HolidayPickerLambda implements Function2 {

    public final SelectHolidayScreen.Holiday holidayScreenState;

    public final Modifier modifier;

    public final Function1 onHolidaySelected;

    public final int requestCode;

    public HolidayPickerLambda(SelectHolidayScreen.Holiday holidayScreenState, Modifier modifier, Function1 onHolidaySelected, int flags, int requestCode) {
        this.holidayScreenState = holidayScreenState;
        this.modifier = modifier;
        this.onHolidaySelected = onHolidaySelected;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags come from updateChangedFlags applied to the constant 7, not from
        // changedArg. changedArg only has to be an Integer; its value is never read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // The captured requestCode is passed last, after the composer and the flags.
        SelectHolidayUiKt.holidayOptionCard(this.holidayScreenState, this.modifier, this.onHolidaySelected, composer, updatedFlags, this.requestCode);
        return Unit.INSTANCE;
    }
}
