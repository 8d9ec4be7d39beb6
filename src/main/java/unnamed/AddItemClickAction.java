/*
 * Click callback that sends a shop-clicked event from RegistryChecklistAddItemScreen.Event,
 * carrying the selected store's categorySlug, to the state's eventSink, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;

public final class AddItemClickAction implements Function0 {
    public final RegistryChecklistAddItemScreen.RegistryChecklistAddItemState callbacks;
    public final RegistryChecklistAddItemScreen.StoreSelection item;

    public AddItemClickAction(RegistryChecklistAddItemScreen.RegistryChecklistAddItemState registryChecklistAddItemState, RegistryChecklistAddItemScreen.StoreSelection storeSelection) {
        this.callbacks = registryChecklistAddItemState;
        this.item = storeSelection;
    }

    @Override
    public final Object invoke() {
        // item must be the StoreSelection subtype cast here, or the cast throws ClassCastException
        // before anything reaches eventSink.
        this.callbacks.eventSink.invoke(new RegistryChecklistAddItemScreen.Event.BabylistShopClicked(((RegistryChecklistAddItemScreen.StoreSelection.BabylistStore) this.item).categorySlug));
        return Unit.INSTANCE;
    }
}
