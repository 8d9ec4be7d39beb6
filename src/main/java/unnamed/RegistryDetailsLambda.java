/*
 * One-argument callback whose id decides how it reads both its argument and the captured
 * _arguments.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.RegistryContent;
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen;

public final class RegistryDetailsLambda implements Function1 {
    public final int id;
    public final Object _arguments;

    public RegistryDetailsLambda(Object obj, int i) {
        this.id = i;
        this._arguments = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Id 0: the argument is a quantity and _arguments is the quantity screen state, which
            // receives a QuantityUpdated event; a null argument throws on unboxing.
            case 0:
                int i = (Integer) obj;
                ((ItemDetailsQuantityScreen.State) this._arguments).eventSink.invoke(new ItemDetailsQuantityScreen.Event.QuantityUpdated(i));
                return Unit.INSTANCE;
            default:
                // Any other id: the argument is a LazyListScope and _arguments is a list, and one
                // lazy item is added per list element.
                LazyListScope $this$RegistryContent = (LazyListScope) obj;
                List itemsList = (List) this._arguments;
                $this$RegistryContent.getClass();
                int size = itemsList.size();
                // Lookup and content are built from the same list whose size sets the item count.
                RegistryContent.ListItemLookup listItemLookup = new RegistryContent.ListItemLookup(itemsList);
                RegistryContent.ListItemContent listItemContent = new RegistryContent.ListItemContent(itemsList);
                $this$RegistryContent.items(size, null, listItemLookup, new ComposableLambdaImpl(802480018, true, listItemContent));
                return Unit.INSTANCE;

        }
    }
}
