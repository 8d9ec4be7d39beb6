/*
 * Holds a query string and a flag so the guest query row can be drawn again. invoke casts its
 * first argument to Composer and passes both stored values to ManageGuestsUiKt.queryRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt;

public final class QueryFlagLambda implements Function2 {
    public final String query;
    public final boolean flag;

    public QueryFlagLambda(boolean flag, int i, String query) {
        this.query = query;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The mask given to queryRow is updateChangedFlags(1) on every call, whatever values are
        // stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageGuestsUiKt.queryRow(this.query, this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
