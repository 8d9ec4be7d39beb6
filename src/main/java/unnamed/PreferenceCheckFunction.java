/*
 * Zero-argument callback with two behaviours. Kind 0 sends the inverse of a payment preference's
 * selected flag to a Function1 owner. Any other kind returns whether the item that CollectionsKt.U
 * picks from the f3a's j().j() has index o63.f(list).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.registry.CashFundPreferences;

public final class PreferenceCheckFunction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PreferenceCheckFunction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        boolean atEnd = true;
        Object value = this.value;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                CashFundPreferences.PaymentPreference paymentPreference = (CashFundPreferences.PaymentPreference) value;
                ((Function1) owner).invoke(Boolean.valueOf(true ^ paymentPreference.getSelected()));
                return Unit.INSTANCE;
            default:
                f3a state = (f3a) owner;
                List list = (List) value;
                g2a itemInfo = (g2a) CollectionsKt.U(state.j().j());
                // atEnd starts true and is cleared only when an item exists and its index differs
                // from o63.f(list), so a null item yields true. Example: index 4 with o63.f giving
                // 4 returns true; index 3 returns false.
                if (itemInfo != null && itemInfo.getIndex() != o63.f(list)) {
                    atEnd = false;
                }
                return Boolean.valueOf(atEnd);
        }
    }
}
