/*
 * Zero-argument action that sends a MoveCategoryClicked event for the captured registry item to an
 * event handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class OrganizeItemsAction implements Function0 {
    public final Function1 onAction;
    public final RegItem item;

    public OrganizeItemsAction(Function1 onAction, RegItem item) {
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // A new event object is built on every invoke, so each click delivers its own instance
        // that wraps the same item.
        OrganizeItemsScreen.Event.MoveCategoryClicked event = new OrganizeItemsScreen.Event.MoveCategoryClicked(this.item);
        this.onAction.invoke(event);
        return Unit.INSTANCE;
    }
}
