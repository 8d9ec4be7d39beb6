/*
 * Maps a GuestItem to its id, throwing NullPointerException for a null item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueGetter implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        GuestItem guestItem = (GuestItem) obj;
        guestItem.getClass();
        return guestItem.id;
    }
}
