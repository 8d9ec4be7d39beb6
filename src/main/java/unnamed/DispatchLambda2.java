/*
 * One Function2 class serves four composable lambdas, picked by the int stored in $arity. Each
 * case casts the captured object to the type its composable expects. It then calls that composable
 * with the Composer and with changed flags derived from 1, ignoring the incoming changed value
 * beyond a null check.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.additemshome.AddItemsHomeUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt;

public final class DispatchLambda2 implements Function2 {
    /**
     * This selects the case rather than counting parameters. 0, 1 and 2 pick the first three
     * composables, and any other value falls to QuickAddButton.
     */
    public final int $arity;
    /**
     * Its type must match what the selected case casts to: a Function1, a
     * GuestDetailsScreen.State, a String or a Function0. A mismatch throws ClassCastException on
     * invoke.
     */
    public final Object captured;

    public DispatchLambda2(int ignored, int i, Object obj) {
        this.$arity = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                ((Integer) obj2).getClass();
                AddItemsHomeUiKt.AlternativeGifts((Function1) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                GuestDetailsUiKt.ContactRow((GuestDetailsScreen.State) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                ManageGuestsUiKt.NoSearchResultsMessage((String) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                ProductTileKt.QuickAddButton((Function0) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
