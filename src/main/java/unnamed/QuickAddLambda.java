package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.utility.EventTracker;

public final class QuickAddLambda implements Function2 {
    public final DirectAddToRegistryHandler owner;
    public final String listName;
    public final String itemNote;
    public final Integer quantity;

    public QuickAddLambda(DirectAddToRegistryHandler owner, String listName, String itemNote, Integer quantity) {
        this.owner = owner;
        this.listName = listName;
        this.itemNote = itemNote;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        RegItem regItem = (RegItem)var1;
        Registry registry = (Registry)var2;
        DirectAddToRegistryHandler owner = this.owner;
        EventTracker utilities = owner.getUtilities();
        AnalyticsEvents.EventLocation scope = owner.getScope();
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.QUICK_ADD;
        EventTracker.trackRegistryItemEvent(
                utilities, regItem, scope, registry, false, listName, eventName, null, null, null, null, null, itemNote, quantity, null, null, null
        );
        return Unit.INSTANCE;
    }
}
