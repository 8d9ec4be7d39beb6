/*
 * Builds a RegItemDetailsPresenter for a screen and navigator. The other dependencies come from
 * the app and activity components held by the stored provider. Every call to create fetches each
 * dependency through get() again, so this class keeps none of them.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import com.slack.circuit.runtime.Navigator;

public final class RegItemDetailsFactory implements RegItemDetailsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    /**
     * create reads both components from this provider on every call, so it must not be null when
     * create runs.
     */
    public RegItemDetailsFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final RegItemDetailsPresenter create(RegItemDetailsScreen screen, com.slack.circuit.runtime.Navigator screenNavigator) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.parent;
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        AppComponent appComponent = switchingProvider.appComponent;
        // The sections' presenters come from the activity component's own factories (cases 168,
        // 169, 171, 172, 184, 125 and 173).
        RegItemDetailsPresenter regItemDetailsPresenter = new RegItemDetailsPresenter(screen, screenNavigator,
                appComponent.registryRepo.get(), appComponent.regItemListViewModel.get(), activityComponent.wl6Provider.get(),
                activityComponent.headerFactory.get(), activityComponent.optionTogglesFactory.get(),
                activityComponent.textFieldsFactory.get(), activityComponent.itemDetailsCategoryFactory.get(),
                activityComponent.similarItemsBFactory.get(), activityComponent.offersFactory.get(),
                activityComponent.markAsPurchasedIFactory.get());
        return regItemDetailsPresenter;
    }
}
