/*
 * A single-argument function whose behaviour depends on index. Index 0 fills a lazy column for the
 * add-items home screen from its state. Any other value forwards a navigation request to the shop
 * catalog state's event sink. The payload must be the state type that the index expects, because
 * invoke casts it without a check.
 */
package unnamed;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen;

public final class ScreenLambda implements Function1 {
    public final int index;
    public final ScreenUiState payload;

    public ScreenLambda(ScreenUiState payload, int i) {
        this.index = i;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                AddItemsHomeScreen.State state = (AddItemsHomeScreen.State) this.payload;
                LazyListBuilder lazyColumn = (LazyListBuilder) obj;
                // The top item is always added first, so the order is top, optional share tile,
                // main section, optional brand tiles and then the bottom section.
                LazyListBuilder.item(lazyColumn, null, AddItemsHomeComposables.topItem, 3);
                if (state.showShareHowToTile) {
                    ShareHowToTileItem shareHowToTileItem = new ShareHowToTileItem(state, 0);
                    LazyListBuilder.item(lazyColumn, null, new ComposableBlock(675031922, true, shareHowToTileItem), 3);
                }
                MainSectionItem mainSectionItem = new MainSectionItem(state);
                LazyListBuilder.item(lazyColumn, null, new ComposableBlock(871526934, true, mainSectionItem), 3);
                // Brand tiles appear when there are items or while loading. With no items and
                // isLoading false, the section is left out entirely.
                if (!((Collection) state.brandTilesState.items).isEmpty() || state.isLoading) {
                    BrandTilesItem brandTilesItem = new BrandTilesItem(state);
                    LazyListBuilder.item(lazyColumn, null, new ComposableBlock(630546971, true, brandTilesItem), 3);
                }
                BottomSectionItem bottomSectionItem = new BottomSectionItem(state, 0);
                LazyListBuilder.item(lazyColumn, null, new ComposableBlock(2042735605, true, bottomSectionItem), 3);
                return Unit.INSTANCE;
            default:
                ShopCatalogScreen.ShopCatalogState shopCatalogState = (ShopCatalogScreen.ShopCatalogState) this.payload;
                NavRequest child = (NavRequest) obj;
                // The request is wrapped in ChildNavEvent so that the catalog screen receives
                // child navigation through its single event sink.
                shopCatalogState.eventSink.invoke(new ShopCatalogScreen.CatalogNavEvent.ChildNavEvent(child));
                return Unit.INSTANCE;
        }
    }
}
