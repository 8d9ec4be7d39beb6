/*
 * A no-argument callback that sends a delete event for one stored RegItem to a stored event
 * handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class OrganizeItemLambda implements Function0 {
    public final Function1 onEvent;
    public final RegItem item;

    public OrganizeItemLambda(Function1 function1, RegItem regItem) {
        this.onEvent = function1;
        this.item = regItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new DeleteClicked event is built on each call, always carrying the same RegItem. The
        // handler's return value is dropped.
        this.onEvent.invoke(new OrganizeItemsScreen.Event.DeleteClicked(this.item));
        return Unit.INSTANCE;
    }
}
