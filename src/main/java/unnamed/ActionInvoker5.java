/*
 * Restarts one of two composable calls from a stored pair of objects, with kind choosing the call.
 * Kind 0 renders the favorite-color fill-in-the-blank for a wishlist state and its selection
 * callback. Any other kind passes a consumer and the composer to a purchase-reservation dialog
 * callback. Each invoke reads the incoming integer and then discards it.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent;
import st.babyli.babylist.feature.registry.wishlist.create.InterestsUiKt;

public final class ActionInvoker5 implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The int param is not stored. The types of first and second must match the branch chosen by
     * kind, because invoke casts them without checking.
     */
    public ActionInvoker5(Object first, int param, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i;
        Composer c;
        switch (this.kind) {
            case 0:
                WishlistState wishlist = (WishlistState) this.first;
                Function1 onSelect = (Function1) this.second;
                c = (Composer) p1;
                ((Integer) p2).intValue();
                // The callee gets fresh flags built from 1, whatever flags the caller passed in.
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                InterestsUiKt.FavoriteColorFillInTheBlank(wishlist, onSelect, c, i);
                return Unit.INSTANCE;
            default:
                PurchaseReservationDialogContent callback = (PurchaseReservationDialogContent) this.first;
                ConsumerAdapter consumer = (ConsumerAdapter) this.second;
                c = (Composer) p1;
                ((Integer) p2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                callback.onResult(consumer, c, i);
                return Unit.INSTANCE;
        }
    }
}
