/*
 * Fills a lazy list scope with the home screen's rows when invoked with a ComposerScope. It walks
 * screenState.contents in order and adds entries for each section: ComposerScope.addItem adds a
 * single row and scope.items adds a run of rows, each wrapping a small content holder in a
 * composable lambda. Header, summary, notices and product holders read the shared HomeState, and
 * interactive rows capture its onEvent callback. A section type or home item type not handled here
 * ends in Unreachable.fail(). Once every section has been handled, one last entry from
 * SpringCurveFitter.lowSpring is appended and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.home.notices.NoticesScreen;
import st.babyli.babylist.feature.home.products.HomeProductsScreen;
import st.babyli.babylist.model.Guide;
import st.babyli.babylist.model.home.HomeItem;
import kotlinx.collections.immutable.ImmutableList;

public final class HomeScreenContentBuilder implements Function1 {
    /**
     * Supplies the ordered contents, the onEvent callback and the sub-states (notices, products,
     * brand carousel) handed to the row holders.
     */
    public final HomeScreen.HomeState screenState;
    /**
     * headerOffset, theme and navigator are passed only to the header row's HeaderContent.
     */
    public final FlingState navigator;
    public final float headerOffset;
    public final HomeTheme theme;

    public HomeScreenContentBuilder(float headerOffset, HomeTheme theme, FlingState navigator, HomeScreen.HomeState screenState) {
        this.screenState = screenState;
        this.navigator = navigator;
        this.headerOffset = headerOffset;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object arg) {
        ComposerScope scope = (ComposerScope) arg;
        // getClass() null-checks the scope before any entry is added.
        scope.getClass();
        ImmutableList items = this.screenState.contents;
        HomeScreen.HomeState model = this.screenState;
        Function1 onEvent = model.onEvent;
        // The size is read once and the loop indexes into the immutable list instead of using an
        // iterator.
        int size = items.size();

        // Emits the lazy list entries of each home content section in order.
        for(int i = 0; i < size; i++) {
            HomeScreen.HomeContent content = (HomeScreen.HomeContent)items.get(i);
            // A Header section adds one unkeyed row. In this method the last addItem argument
            // follows the key: 5 when the key is null, 4 when an id key is passed, and 7 for the
            // final entry, whose key and content type are both null.
            if (content instanceof HomeScreen.HomeContent.Header) {
                HeaderContentType headerType = new HeaderContentType(0);
                HeaderContent headerContent = new HeaderContent(headerOffset, theme, navigator, model);
                ComposerScope.addItem(scope, null, headerType, ComposableLambdaKt.composableLambdaInstance(-1773280524, true, headerContent), 5);
            } else if (content instanceof HomeScreen.HomeContent.Item) {
                HomeItem homeItem = ((HomeScreen.HomeContent.Item)content).item;
                // These three item kinds are matched first so that they fall through without a row
                // instead of reaching the unreachable branch.
                if (homeItem instanceof HomeItem.HomeHeader
                        || homeItem instanceof HomeItem.HomeFeedItem.ChooseYourAdventureItem.RegItems
                        || homeItem instanceof HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries) {
                    // Nothing is emitted for these items.
                } else if (homeItem instanceof HomeItem.HomeSummary) {
                    SummaryContentType summaryType = new SummaryContentType(1);
                    SummaryContent summaryContent = new SummaryContent(model, 2);
                    ComposerScope.addItem(scope, null, summaryType, ComposableLambdaKt.composableLambdaInstance(616458261, true, summaryContent), 5);
                } else if (homeItem instanceof HomeItem.HomeNotices) {
                    NoticesScreen.State notices = model.notices;
                    NoticesContentType noticesType = new NoticesContentType(1);
                    NoticesContent noticesContent = new NoticesContent(notices);
                    ComposerScope.addItem(scope, null, noticesType, ComposableLambdaKt.composableLambdaInstance(1242807276, true, noticesContent), 5);
                } else if (homeItem instanceof HomeItem.HomeFeedItem.AddItems.Stores) {
                    HomeItem.HomeFeedItem.AddItems.Stores stores = (HomeItem.HomeFeedItem.AddItems.Stores) homeItem;
                    // onEvent is null-checked before a row holder captures it, here and in every
                    // later branch that captures it directly.
                    onEvent.getClass();
                    String key = stores.getId();
                    StoresContentType contentType = new StoresContentType(1);
                    StoresContent storesContent = new StoresContent(stores, onEvent);
                    ComposerScope.addItem(scope, key, contentType, ComposableLambdaKt.composableLambdaInstance(-826405429, true, storesContent), 4);
                } else if (homeItem instanceof HomeItem.HomeFeedItem.TransferRegistry) {
                    HomeItem.HomeFeedItem.TransferRegistry registry = (HomeItem.HomeFeedItem.TransferRegistry) homeItem;
                    onEvent.getClass();
                    String key = registry.getId();
                    TransferRegistryContentType contentType = new TransferRegistryContentType(0);
                    TransferRegistryContent registryContent = new TransferRegistryContent(onEvent, registry);
                    ComposerScope.addItem(scope, key, contentType, ComposableLambdaKt.composableLambdaInstance(917227713, true, registryContent), 4);
                } else if (homeItem instanceof HomeItem.HomeProducts) {
                    HomeProductsScreen.ProductsState screen1 = model.productsState;
                    List products = screen1.products;
                    // An empty product list adds nothing, not even a header or footer. Otherwise
                    // the section is a header, one row per product and a footer, so 3 products
                    // give 5 entries.
                    if (!products.isEmpty()) {
                        ProductsHeaderContentType headerType = new ProductsHeaderContentType();
                        ProductsHeaderContent headerContent = new ProductsHeaderContent(screen1, 1);
                        ComposerScope.addItem(scope, null, headerType, ComposableLambdaKt.composableLambdaInstance(946162339, true, headerContent), 5);
                        ProductKeyFactory keyFactory = new ProductKeyFactory(1);
                        int count = products.size();
                        ProductItemKeys itemKeys = new ProductItemKeys(keyFactory, products);
                        ProductItemTypes itemTypes = new ProductItemTypes(products);
                        ProductItemContent itemContent = new ProductItemContent(products, screen1);
                        // Here ProductItemKeys goes in the third argument position, with null in
                        // the second.
                        scope.items(count, null, itemKeys, itemTypes, ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemContent));
                        ProductsFooterContentType footerType = new ProductsFooterContentType(1);
                        ProductsFooterContent footerContent = new ProductsFooterContent(screen1, 0);
                        ComposerScope.addItem(scope, null, footerType, ComposableLambdaKt.composableLambdaInstance(-1879125761, true, footerContent), 5);
                    }
                } else if (homeItem instanceof HomeItem.HomeGuides) {
                    HomeItem.HomeGuides guides = (HomeItem.HomeGuides) homeItem;
                    onEvent.getClass();
                    // Guides follow the same header, rows and footer pattern as products and are
                    // skipped entirely when empty; the rows use a second getGuides() call rather
                    // than the list checked here.
                    if (!guides.getGuides().isEmpty()) {
                        GuidesHeaderContentType headerType = new GuidesHeaderContentType();
                        GuidesHeaderContent headerContent = new GuidesHeaderContent(guides, 1);
                        ComposerScope.addItem(scope, null, headerType, ComposableLambdaKt.composableLambdaInstance(-209039966, true, headerContent), 5);
                        List<Guide> guideList = guides.getGuides();
                        GuideKeyFactory keyFactory = new GuideKeyFactory(1);
                        int count = guideList.size();
                        GuideItemKeys itemKeys = new GuideItemKeys(keyFactory, guideList);
                        GuideItemTypes itemTypes = new GuideItemTypes(guideList);
                        GuideItemContent itemContent = new GuideItemContent(guideList, onEvent);
                        scope.items(count, null, itemKeys, itemTypes, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemContent));
                        GuidesFooterContentType footerType = new GuidesFooterContentType();
                        GuidesFooterContent footerContent = new GuidesFooterContent(onEvent, 0);
                        ComposerScope.addItem(scope, null, footerType, ComposableLambdaKt.composableLambdaInstance(658478809, true, footerContent), 5);
                    }
                } else if (homeItem instanceof HomeItem.HomeFeedItem.AddItems.Brands) {
                    HomeItem.HomeFeedItem.AddItems.Brands brands = (HomeItem.HomeFeedItem.AddItems.Brands) homeItem;
                    BrandCarouselState brandCarousel = model.brandCarousel;
                    onEvent.getClass();
                    String key = brands.getId();
                    BrandsContentType contentType = new BrandsContentType(1);
                    BrandsContent brandsContent = new BrandsContent(brandCarousel, onEvent, brands);
                    ComposerScope.addItem(scope, key, contentType, ComposableLambdaKt.composableLambdaInstance(1697601936, true, brandsContent), 4);
                } else if (homeItem instanceof HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero) {
                    // Day-zero link/transfer rows and share-extension rows share
                    // FeedItemContentType(0) and are keyed by their item id; their holders receive
                    // the whole HomeState and the item.
                    String key = ((HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero) homeItem).getId();
                    LinkAndTransferContent linkContent = new LinkAndTransferContent(model, homeItem);
                    ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-22347067, true, linkContent);
                    ComposerScope.addItem(scope, key, new FeedItemContentType(0), itemContent, 4);
                } else if (homeItem instanceof HomeItem.HomeFeedItem.ShareExtension) {
                    String key = ((HomeItem.HomeFeedItem.ShareExtension) homeItem).getId();
                    ShareExtensionContent shareContent = new ShareExtensionContent(model, homeItem);
                    ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-955701404, true, shareContent);
                    ComposerScope.addItem(scope, key, new FeedItemContentType(0), itemContent, 4);
                } else {
                    // ShareRegistry is the only item type left. Anything else calls
                    // Unreachable.fail() and returns null, which skips the remaining sections and
                    // the trailing entry.
                    if (!(homeItem instanceof HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry)) {
                        Unreachable.fail();
                        return null;
                    }
                    ShareRegistryContent shareContent = new ShareRegistryContent(model, homeItem);
                    ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(1404103624, true, shareContent);
                    // A fixed string key is used instead of an item id, so every ShareRegistry row
                    // gets the same key.
                    ComposerScope.addItem(scope, "registry_home_share_details", new FeedItemContentType(0), itemContent, 4);
                }
            } else if (content instanceof HomeScreen.HomeContent.ExternalRegistries) {
                // These are section-level contents, separate from the item-level
                // ExternalRegistries and RegItems kinds that the Item branch skips.
                ExternalRegistriesContentType contentType = new ExternalRegistriesContentType(1);
                ExternalRegistriesContent registriesContent = new ExternalRegistriesContent((HomeScreen.HomeContent.ExternalRegistries) content);
                ComposerScope.addItem(scope, null, contentType, ComposableLambdaKt.composableLambdaInstance(-1741627844, true, registriesContent), 5);
            } else if (content instanceof HomeScreen.HomeContent.RegItems) {
                HomeScreen.RegItemsState regItemsState = ((HomeScreen.HomeContent.RegItems)content).state;
                List regItems = regItemsState.regItems;
                onEvent.getClass();
                // The header is added even with no reg items. One empty-state row or one row per
                // item follows, and the footer always closes the section: 0 items give 3 entries
                // and 4 items give 6.
                RegItemsHeaderContentType headerType = new RegItemsHeaderContentType(0);
                RegItemsHeaderContent headerContent = new RegItemsHeaderContent(onEvent, regItemsState);
                ComposerScope.addItem(scope, null, headerType, ComposableLambdaKt.composableLambdaInstance(294974507, true, headerContent), 5);
                if (regItems.isEmpty()) {
                    RegItemsEmptyContentType emptyType = new RegItemsEmptyContentType(0);
                    RegItemsEmptyContent emptyContent = new RegItemsEmptyContent(onEvent);
                    ComposerScope.addItem(scope, null, emptyType, ComposableLambdaKt.composableLambdaInstance(-1627337338, true, emptyContent), 5);
                } else {
                    // One modifier is built per section and shared by every reg-item row. It
                    // applies padding in which only the fourth value, 8, is non-zero, an aspect
                    // ratio of 1.0, the default background in the rounded shape, and then a clip
                    // to that same shape.
                    UiModifier paddedModifier = AspectRatioModifiers.aspectRatio(PaddingModifiers.padding(UiModifier.Base.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 7), 1.0F, false);
                    long background = AppColors.DEFAULT.background;
                    CornerShape shape = Shapes.rounded;
                    UiModifier itemModifier = ClipModifiers.clip(BackgroundModifiers.background(paddedModifier, background, shape), shape);
                    RegItemKeyFactory keyFactory = new RegItemKeyFactory(0);
                    int count = regItems.size();
                    RegItemKeys itemKeys = new RegItemKeys(keyFactory, regItems);
                    RegItemTypes itemTypes = new RegItemTypes(regItems);
                    RegItemContent itemContent = new RegItemContent(regItems, itemModifier, onEvent);
                    // Unlike the product and guide calls, RegItemKeys goes in the second argument
                    // position, with null in the third.
                    scope.items(count, itemKeys, null, itemTypes, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemContent));
                }

                ComposerScope.addItem(scope, null, new RegItemsFooterContentType(), RegItemsSingletons.footer, 5);
            } else if (content instanceof HomeScreen.HomeContent.Feed2) {
                // Feed2 adds one row per feed item with no header or footer; the count and the
                // key, ItemOffsetMapper, type and content holders all read the same items list.
                FeedItemsScreen.State feedState = ((HomeScreen.HomeContent.Feed2) content).state;
                List<FeedItemsScreen.ItemModel> items2 = feedState.items;
                scope.items(items2.size(), new FeedItemKeys(new SwitchFunction2(2), items2), new ItemOffsetMapper(new ComposeLambda32(3), items2), new FeedItemTypes(items2, 0), ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new FeedItemContent(items2, feedState)));
            } else {
                // An unknown section type stops the build and returns null, so the trailing entry
                // is not appended.
                Unreachable.fail();
                return null;
            }
        }

        // Added after the loop, so it is the last entry whenever every section was handled.
        ComposerScope.addItem(scope, null, null, SpringCurveFitter.lowSpring, 7);
        return Unit.INSTANCE;
    }
}
