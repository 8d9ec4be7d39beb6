/*
 * Re-invokes one payment preference field as a composable two-argument function. It passes the
 * stored field, flag, text and change callback along with constant change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.cashfund.editpreferences.EditPreferencesUiKt;
import st.babyli.babylist.model.registry.CashFundPreferences;

public final class PaymentPreferenceFieldAction implements Function2 {
    public final CashFundPreferences.PaymentPreference.Field field;
    public final boolean onChange;
    public final String tap;
    public final Function1 subtype;

    /**
     * The trailing int is accepted but not stored, so it has no effect on how the field is drawn.
     */
    public PaymentPreferenceFieldAction(CashFundPreferences.PaymentPreference.Field field, boolean z, String str, Function1 function1, int i) {
        this.field = field;
        this.onChange = z;
        this.tap = str;
        this.subtype = function1;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).getClass();
        // Always uses updateChangedFlags(1), whatever Integer the caller passed, which is only
        // null-checked.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        EditPreferencesUiKt.PreferenceField(this.field, this.onChange, this.tap, this.subtype, composer, i);
        return Unit.INSTANCE;
    }
}
