/*
 * Holds two unrelated zero-argument callbacks selected by kind, each reading three captured values
 * cast from Object. Kind 0 picks one of two footer callbacks based on the footer's current action.
 * Any other kind returns an Integer item count: in mode 0 it uses the registry's own item count,
 * and in any other mode it counts item rows in the current list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;
import st.babyli.babylist.model.registry.Registry;

public final class AddToCartButtonActionLambda implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Kind is the last constructor argument here, unlike ActionDispatcher3. The three objects map
     * to first, second and third in order.
     */
    public AddToCartButtonActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProductDetailsActionFooterScreen.ActionFooterState actionFooterState = (ProductDetailsActionFooterScreen.ActionFooterState) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                ProductDetailsActionFooterScreen.FooterAction action = actionFooterState.action;
                // Dereferences action, so a null action fails here with NullPointerException
                // before the list lookup.
                action.getClass();
                // InStockSoon and InStockSoonNotified both run second; every other action runs
                // third.
                if (ArrayListFactory.listOf(new ProductDetailsActionFooterScreen.FooterAction[]{ProductDetailsActionFooterScreen.FooterAction.InStockSoon, ProductDetailsActionFooterScreen.FooterAction.InStockSoonNotified}).contains(action)) {
                    function0.invoke();
                } else {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            default:
                State modeState = (MutableState) this.first;
                State registryState = (MutableState) this.second;
                State itemsState = (State) this.third;
                int count;
                // Mode 0 reads the loaded registry's item count; with no registry, null is passed
                // to NumberUtils.orZero. Any nonzero mode counts rows instead.
                if (((Number) modeState.getValue()).intValue() == 0) {
                    Registry registry = (Registry) registryState.getValue();
                    count = NumberUtils.orZero(registry != null ? Integer.valueOf(registry.getItemCount()) : null);
                } else {
                    // Only ItemRow entries are counted, so a list holding 2 ItemRow entries and 3
                    // other rows gives 2.
                    Iterable items = (Iterable) itemsState.getValue();
                    ArrayList list = new ArrayList();
                    for (Object item : items) {
                        if (item instanceof RegistryScreen.ListRow.ItemRow) {
                            list.add(item);
                        }
                    }
                    count = list.size();
                }
                // The int is boxed to Integer as the Object result.
                return count;
        }
    }
}
