/*
 * Compose lambda that chooses by kind. Kind 0 renders one invited contact row, and any other kind
 * renders the orders content for an orders state. Both branches recompute their changed flags from
 * 1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsUiKt;
import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class ScreenActionHandler implements Function2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p, Object p5) {
        switch (kind) {
            // The default label is written first, but it still matches only kinds other than 0,
            // because label order does not affect matching.
            default: {
                OrdersScreen.State state = (OrdersScreen.State) target;
                Composer composer = (Composer) p;
                Integer num7 = (Integer) p5;
                // The caller's Integer flags are only null-checked and are not forwarded.
                num7.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                OrdersUiKt.ordersContent(state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                InviteContactsScreen.SelectableContact selectableContact = (InviteContactsScreen.SelectableContact) target;
                Composer composer2 = (Composer) p;
                Integer num8 = (Integer) p5;
                num8.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                InviteContactsUiKt.InvitedContactRow(selectableContact, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * obj must be a SelectableContact when the second int is 0, and an OrdersScreen.State
     * otherwise.
     */
    public ScreenActionHandler(int i, int i2, Object obj) {
        kind = i2;
        target = obj;
    }
}
