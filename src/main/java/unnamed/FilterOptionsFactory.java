package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.filter.RegistryFilterModel;
import st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.StockFilter;

public final class FilterOptionsFactory implements Function0 {
    public final RegistryFilterPresenter screen;
    public final State state;

    public FilterOptionsFactory(RegistryFilterPresenter registryFilterPresenter, MutableState observableState2) {
        this.screen = registryFilterPresenter;
        this.state = observableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RegistryFilterModel.FilterState value = (RegistryFilterModel.FilterState) this.state.getValue();
        StringProvider strings = this.screen.registry;
        return ArrayListFactory.fromArray(new RegistryFilterScreen.StockStatusFilterState[]{new RegistryFilterScreen.StockStatusFilterState(strings.getString(R.string.registry_filter_chips_builder_string), StockFilter.StockStatus.ALL, false), new RegistryFilterScreen.StockStatusFilterState(strings.getString(R.string.registry_filter_chips_builder_string_071f), StockFilter.StockStatus.IN_STOCK, value.stockStatus == StockFilter.StockStatus.IN_STOCK), new RegistryFilterScreen.StockStatusFilterState(strings.getString(R.string.registry_filter_chips_builder_string_0725), StockFilter.StockStatus.OUT_OF_STOCK, value.stockStatus == StockFilter.StockStatus.OUT_OF_STOCK)});
    }
}
