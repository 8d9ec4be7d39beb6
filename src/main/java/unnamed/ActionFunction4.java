/*
 * Packs two unrelated lambdas into one Function1, chosen by kind. Kind 0 registers a list of
 * related-guide rows in a lazy list scope. Any other kind marks a dropdown menu as hidden and then
 * runs a callback. Target and callback are stored as plain objects, so each branch casts them to
 * the types it expects. If kind does not match the stored objects, the cast throws
 * ClassCastException when invoke runs.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsIndexHandler;
import st.babyli.babylist.feature.shop.productdetails.RelatedGuideLazyItem;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ActionFunction4 implements Function1 {
    public final int kind;
    public final Object target;
    public final Function callback;

    public ActionFunction4(int kind, Object target, Function callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // Only 0 has its own case, so every other value, negatives included, falls through to the
        // menu branch.
        switch (this.kind) {
            case 0: {
                final ImmutableList list = (ImmutableList) this.target;
                final Function1 function = (Function1) this.callback;
                ItemListScope lazyListScope = (ItemListScope) o;
                
                final int size = list.size();
                // The index handler and the row lambda get the same list, so the key and the
                // content for a given index come from the same element.
                final ProductDetailsIndexHandler indexHandler = new ProductDetailsIndexHandler(list);
                final RelatedGuideLazyItem lazyItem = new RelatedGuideLazyItem(list, function);
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(802480018, true, lazyItem);
                // Adds size items, one per element, all drawn by the one composable lambda; an
                // empty list adds none.
                lazyListScope.addItems(size, null, indexHandler, composableLambda);
                return Unit.INSTANCE;
            }
            default: {
                final ToggleState toggleState = (ToggleState) this.target;
                final Function0 callback = (Function0) this.callback;
                
                final MenuScope dropdownMenuScope = (MenuScope) o;
                
                final ToggleState mutableState = toggleState;
                final boolean shown = false;
                // The state is cleared before the callback runs, so the callback already sees the
                // menu as hidden.
                mutableState.setShown(shown);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
        
    }
}
