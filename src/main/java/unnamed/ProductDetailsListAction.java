/*
 * LazyColumn builder that adds one item per assortment in the cart action's list. Keys come from
 * an ItemKeySelector and content types from a ListContentTypeMapper. Each item renders through an
 * AssortmentItemContent that holds the click and selection callbacks.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProductDetailsListAction implements Function1 {
    public final ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction productDetailsScreenState;
    public final Function1 onItemClick;
    public final Function1 onAssortmentSelected;

    public ProductDetailsListAction(ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction productDetailsCartAction, Function1 function1, Function1 function12) {
        this.productDetailsScreenState = productDetailsCartAction;
        this.onItemClick = function1;
        this.onAssortmentSelected = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyItemsScope LazyColumn = (LazyItemsScope) obj;
        List list = this.productDetailsScreenState.assortments;
        ItemKeySelector keySelector = new ItemKeySelector(1);
        // The item count is read once here, while the mappers and the item content keep the list
        // itself and index into it.
        int size = list.size();
        ListItemMapper listItemMapper = new ListItemMapper(keySelector, list);
        ListContentTypeMapper contentTypeMapper = new ListContentTypeMapper(list, 0);
        AssortmentItemContent itemContent = new AssortmentItemContent(list, this.onItemClick, this.onAssortmentSelected);
        // The item content is wrapped in a tracked composable lambda instance with a fixed key.
        LazyColumn.addItems(size, listItemMapper, contentTypeMapper, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        return Unit.INSTANCE;
    }
}
