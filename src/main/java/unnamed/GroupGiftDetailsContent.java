/*
 * Holds two amounts and, when the Compose runtime calls it with a Composer and an Integer, renders
 * GroupGiftUiKt.fundedAmountOfGoalText for the start and end values in that order.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class GroupGiftDetailsContent implements kotlin.jvm.functions.Function2 {
    public final double startValue;
    public final double endValue;

    public GroupGiftDetailsContent(double d, double d2, int i) {
        this.startValue = d;
        this.endValue = d2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed 7, not from the incoming Integer, which is only null-checked
        // above.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(7);
        st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftUiKt.fundedAmountOfGoalText(this.startValue, this.endValue, composer, packBits);
        return Unit.INSTANCE;
    }
}
