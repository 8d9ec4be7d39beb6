package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.featureflags.Experiment;
import st.babyli.babylist.feature.registry.main.RegistryItemMapperKt;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.model.DataResult;
import st.babyli.babylist.model.DataResultKt;
import st.babyli.babylist.model.cart.BabylistCart;
import st.babyli.babylist.model.cart.BabylistCartItem;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.model.registry.RegistryCategory;

public final class RegistrySectionBuilder implements Function0 {
    public final RegistrySearchPresenter searchParams;
    public final hwf cartResult;
    public final Registry registry;
    public final MutableState searchQuery;
    public final MutableState showPromo;
    public final hwf categories;
    public final ImportState headerItem;
    public final MutableState expandedIds;

    public RegistrySectionBuilder(hwf cartResult, Registry registry, MutableState searchQuery, MutableState showPromo, hwf categories, RegistrySearchPresenter searchParams, ImportState headerItem, MutableState expandedIds) {
        this.cartResult = cartResult;
        this.registry = registry;
        this.searchQuery = searchQuery;
        this.showPromo = showPromo;
        this.categories = categories;
        this.searchParams = searchParams;
        this.headerItem = headerItem;
        this.expandedIds = expandedIds;
    }

    public final Object invoke() {
        BabylistCart babylistCart = (BabylistCart) DataResultKt.getValueOrNull((DataResult) this.cartResult.getValue());
        Registry registry = this.registry;
        List regItems = null;
        if (registry != null) {
            regItems = registry.getItems();
        }
        if (regItems == null) {
            regItems = EmptyList.INSTANCE;
        }
        boolean queryIsEmpty = ((String) this.searchQuery.getValue()).length() == 0;
        boolean allExternal = true;
        boolean showAdventure;
        // Shown only when every registry item comes from an external registry.
        if (queryIsEmpty && ((Boolean) this.showPromo.getValue()).booleanValue() && !((Collection) regItems).isEmpty()) {
            Iterable iterable = regItems;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    RegItem regItem = (RegItem) iterator.next();
                    if (!regItem.isExternalRegistry()) {
                        allExternal = false;
                        break;
                    }
                }
            }
            showAdventure = allExternal;
        } else {
            showAdventure = false;
        }
        Iterable<RegistryCategory> categoryList = (Iterable) this.categories.getValue();
        ArrayList groupedItems = new ArrayList();
        for (RegistryCategory category : categoryList) {
            Collection collection = (Collection) ListBuilderUtils.singletonList(new RegistryScreen.RegistryListEntry.HeaderItem(category));
            Set expandedCartItemIds = (Set) this.expandedIds.getValue();
            List itemsForCategory;
            ImportState importState;
            if (category.getId() == 1 && (importState = this.headerItem) != null) {
                itemsForCategory = ListBuilderUtils.singletonList(new RegistryScreen.RegistryListEntry.ExternalRegistries(importState));
            } else {
                Experiment.CartPromoInput promoInput = Experiment.CartPromoInput.INSTANCE;
                RegistrySearchPresenter presenter = this.searchParams;
                boolean cartPromoInVariation2 = promoInput.isCartPromoInVariation2(presenter.featureFlags);
                Iterable<RegItem> categoryItems = (Iterable) category.getRegItems();
                int size = CollectionUtils.sizeOrDefault(categoryItems, 10);
                ArrayList rows = new ArrayList(size);
                for (RegItem item : categoryItems) {
                    StringResolver resolver = presenter.coroutineScope;
                    PriceTextFormatter formatter = presenter.tracker;
                    BabylistCartItem cartItem;
                    Integer quantity;
                    if (babylistCart != null && (cartItem = babylistCart.findItemInCart(item)) != null) {
                        quantity = cartItem.getQuantity();
                    } else {
                        quantity = null;
                    }
                    RegistryScreen.ItemState itemState = RegistryItemMapperKt.toItemState(item, resolver, category,
                            NumberUtils.fromNullable(quantity), formatter, cartPromoInVariation2, false, expandedCartItemIds);
                    rows.add(new RegistryScreen.RegistryListEntry.RowItem(itemState));
                }
                itemsForCategory = rows;
            }
            MutableCollectionUtils.addAll(groupedItems, CollectionsKt.plus(collection, (Iterable) itemsForCategory));
        }

        return CollectionsKt.plus(groupedItems, (Iterable) ArrayListFactory.listOfNotNull(
                showAdventure ? RegistryScreen.RegistryListEntry.ChooseAdventureNoItems.INSTANCE : null));
    }
}
