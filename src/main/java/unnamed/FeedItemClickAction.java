package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;

public final class FeedItemClickAction implements Function0 {
    public final Function1 onEvent;
    public final FeedItemsScreen.ItemModel item;

    public FeedItemClickAction(Function1 function1, FeedItemsScreen.ItemModel itemModel) {
        this.onEvent = function1;
        this.item = itemModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FeedItemsScreen.ItemModel itemModel = this.item;
        FeedItemsScreen.FeedItemsEvent.ItemClicked.HbbClicked hbbClicked = new FeedItemsScreen.FeedItemsEvent.ItemClicked.HbbClicked(((FeedItemsScreen.ItemModel.HbbItemModel) itemModel).item);
        this.onEvent.invoke(hbbClicked);
        return Unit.INSTANCE;
    }
}
