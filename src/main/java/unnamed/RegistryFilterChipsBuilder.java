/*
 * Builds the ordered list of applied filter chips for the registry screen from the current list of
 * filter states. For each FilterState type, only the first matching entry is used, and a missing
 * type adds nothing. Chips are added in a fixed order: purchased, stock, price, stores, item
 * settings, then preferences. Each chip pairs a label with an optional icon resource and a
 * RegistryFilter that names what it stands for. Options left at a neutral value add no chip:
 * delivery NONE, stock ALL, a price range from 0 to 2000, and allStores.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedRange;

import st.babyli.babylist.feature.registry.filter.DeliveryFilter;
import st.babyli.babylist.feature.registry.filter.FilterPreferences;
import st.babyli.babylist.feature.registry.filter.FilterState;
import st.babyli.babylist.feature.registry.filter.ItemSettingFilter;
import st.babyli.babylist.feature.registry.filter.StockFilter;
import st.babyli.babylist.feature.registry.filter.StoreFilterViewModel;
import st.babyli.babylist.feature.registry.main.RegistryPresenter;
import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class RegistryFilterChipsBuilder implements Function0 {
    public final MutableState filterValues;
    public final RegistryPresenter viewModel;

    public RegistryFilterChipsBuilder(ObservableStateImpl observableStateImpl, RegistryPresenter registryPresenter) {
        this.filterValues = observableStateImpl;
        this.viewModel = registryPresenter;
    }

    @Override
    public final Object invoke() {
        // This label variable is shared across every section, and each branch that uses it assigns
        // it first.
        String string;
        // The state is read on each invoke, so the chips always reflect the current filter list.
        List list = (List) this.filterValues.getValue();
        RegistryPresenter registryPresenter = this.viewModel;
        // This dereference fails with NullPointerException if the state holds null.
        list.getClass();
        // Chips go into this builder in section order and are turned into the result list at the
        // end.
        ListBuilder newBuilder = ListBuilderUtils.newBuilder();
        // firstOrNull keeps only the first filtered element, or gives null when there is none, so
        // duplicate states of one type are ignored.
        FilterState.StoreFilterState storeFilterState = (FilterState.StoreFilterState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.StoreFilterState.class));
        FilterState.ItemSettingsState itemSettingsState = (FilterState.ItemSettingsState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.ItemSettingsState.class));
        FilterState.PurchasedState purchasedState = (FilterState.PurchasedState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.PurchasedState.class));
        FilterState.StockState stockState = (FilterState.StockState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.StockState.class));
        FilterState.PriceState priceState = (FilterState.PriceState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.PriceState.class));
        FilterState.PreferencesState preferencesState = (FilterState.PreferencesState) CollectionsKt.firstOrNull(InstanceFilter.filterInstances(list, FilterState.PreferencesState.class));
        if (purchasedState != null) {
            DeliveryFilter.DeliveryOption.DEFAULT.getClass();
            DeliveryFilter.DeliveryOption deliveryOption = purchasedState.a;
            // NONE adds no chip, so a neutral delivery choice produces nothing here.
            if (deliveryOption != DeliveryFilter.DeliveryOption.NONE) {
                // Ordinals 0, 1 and 2 each pick a label. Ordinal 0 uses the same resource as stock
                // ordinal 0, and ordinal 1 uses the _0728 resource.
                int ordinal = deliveryOption.ordinal();
                if (ordinal == 0) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string);
                } else if (ordinal == 1) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0728);
                } else if (ordinal != 2) {
                    Unreachable.fail();
                    return null;
                } else {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0724);
                }
                // Purchased chips have no icon and are identified by the PurchasedFilter
                // singleton.
                newBuilder.add(new RegistryScreen.AppliedFilterState(string, null, RegistryScreen.RegistryFilter.PurchasedFilter.INSTANCE));
            }
        }
        if (stockState != null) {
            StockFilter.StockOption stockOption = stockState.a;
            // ALL adds no chip, and ordinals 0 to 2 map to labels just as in the delivery section.
            if (stockOption != StockFilter.StockOption.ALL) {
                int ordinal2 = stockOption.ordinal();
                if (ordinal2 == 0) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string);
                } else if (ordinal2 == 1) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_071f);
                } else if (ordinal2 != 2) {
                    Unreachable.fail();
                    return null;
                } else {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0725);
                }
                // Stock chips have no icon and are identified by the StockStatusFilter singleton.
                newBuilder.add(new RegistryScreen.AppliedFilterState(string, null, RegistryScreen.RegistryFilter.StockStatusFilter.INSTANCE));
            }
        }
        if (priceState != null) {
            ClosedRange closedRange = priceState.a;
            // A price chip is added only when c() is above 0 or j() is below 2000. Values 0 and
            // 2000 give no chip, while 0 and 500 or 25 and 2000 each give one.
            if (((Number) closedRange.c()).floatValue() > 0.0f || ((Number) closedRange.j()).floatValue() < 2000.0f) {
                // Each number is formatted by FloatFormatter, and the two are joined by
                // PriceTextFormatter with the "$" prefix and " - $" separator.
                String formatRange = PriceTextFormatter.formatRange(FloatFormatter.format(((Number) closedRange.c()).floatValue()), FloatFormatter.format(((Number) closedRange.j()).floatValue()), "$", " - $");
                newBuilder.add(new RegistryScreen.AppliedFilterState(formatRange, null, RegistryScreen.RegistryFilter.PriceFilter.INSTANCE));
            }
        }
        // No store chips are made when every store is allowed; otherwise each selected option gets
        // its own chip, in option order.
        if (storeFilterState != null && !storeFilterState.allStores) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : storeFilterState.options) {
                if (((StoreFilterViewModel.StoreFilterOption) obj).selected) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (true) {
                // The label resets to the empty string on each pass, so a name from an earlier
                // store never carries over.
                String str = "";
                if (!it.hasNext()) {
                    break;
                }
                StoreFilterViewModel.StoreFilterOption storeFilterOption = (StoreFilterViewModel.StoreFilterOption) it.next();
                String str2 = RetailerLookup.displayNames.get(storeFilterOption.storeUrl);
                if (str2 != null) {
                    str = str2;
                }
                // When no display name exists for the store URL, or it is empty, the URL itself
                // becomes the label; an unknown URL shows as the raw URL.
                if (str.length() == 0) {
                    str = storeFilterOption.storeUrl;
                }
                // Each store chip carries its URL in a StoresFilter, which ties the chip to that
                // store.
                arrayList2.add(new RegistryScreen.AppliedFilterState(str, null, new RegistryScreen.RegistryFilter.StoresFilter(storeFilterOption.storeUrl)));
            }
            newBuilder.addAll(arrayList2);
        }
        // Each selected item setting entry gets one chip, in entry order.
        if (itemSettingsState != null) {
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : itemSettingsState.entries) {
                if (((ItemSettingFilter.ItemSettingEntry) obj2).selected) {
                    arrayList3.add(obj2);
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                ItemSettingFilter.ItemSettingEntry itemSettingEntry = (ItemSettingFilter.ItemSettingEntry) it2.next();
                ItemSettingFilter.ItemSetting itemSetting = itemSettingEntry.setting;
                // Ordinals 0 to 3 each pick a label resource, and any other ordinal reaches
                // Unreachable.fail.
                int ordinal3 = itemSetting.ordinal();
                if (ordinal3 == 0) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0721);
                } else if (ordinal3 == 1) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_071e);
                } else if (ordinal3 == 2) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0727);
                } else if (ordinal3 != 3) {
                    Unreachable.fail();
                    return null;
                } else {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_072a);
                }
                // Only MUST_HAVE chips get the drawable icon, and every other setting gets null.
                arrayList4.add(new RegistryScreen.AppliedFilterState(string, itemSetting == ItemSettingFilter.ItemSetting.MUST_HAVE ? Integer.valueOf(R.drawable.registry_filter_chips_builder) : null, new RegistryScreen.RegistryFilter.ItemSettingsFilter(itemSettingEntry.setting)));
            }
            newBuilder.addAll(arrayList4);
        }
        // Each selected preference entry gets one chip, keyed by a SavingsFilter on the entry's
        // key. Ordinals 0 and 1 have labels, and any other ordinal reaches Unreachable.fail.
        if (preferencesState != null) {
            ArrayList arrayList5 = new ArrayList();
            for (Object obj3 : preferencesState.entries) {
                if (((FilterPreferences.Entry) obj3).selected) {
                    arrayList5.add(obj3);
                }
            }
            ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
            Iterator it3 = arrayList5.iterator();
            while (it3.hasNext()) {
                FilterPreferences.Entry entry = (FilterPreferences.Entry) it3.next();
                int ordinal4 = entry.key.ordinal();
                if (ordinal4 == 0) {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_0729);
                } else if (ordinal4 != 1) {
                    Unreachable.fail();
                    return null;
                } else {
                    string = registryPresenter.navigator.getString(R.string.registry_filter_chips_builder_string_071d);
                }
                arrayList6.add(new RegistryScreen.AppliedFilterState(string, null, new RegistryScreen.RegistryFilter.SavingsFilter(entry.key)));
            }
            newBuilder.addAll(arrayList6);
        }
        // The builder is turned into the returned list only after all six sections have run.
        return ListBuilderUtils.build(newBuilder);
    }
}
