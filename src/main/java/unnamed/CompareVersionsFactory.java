package unnamed;

import com.slack.circuit.overlay.OverlayNavigator;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;

public final class CompareVersionsFactory implements CompareProductVersionsPresenter.PresenterFactory {

    public final ActivityComponentImpl.ComponentProvider owner;

    public CompareVersionsFactory(ActivityComponentImpl.ComponentProvider owner) {
        this.owner = owner;
    }

    @Override
    public final CompareProductVersionsPresenter create2(OverlayNavigator<CompareProductVersionsOverlay.Action> consumerAdapter, CompareProductVersionsScreen compareProductVersionsScreen) {
        return new CompareProductVersionsPresenter(consumerAdapter, compareProductVersionsScreen, owner.appComponent.productRepository.get(), owner.activityComponent.wl6Provider.get(), owner.appComponent.regItemListViewModel.get(), owner.appComponent.registryRepo.get(), owner.activityComponent.activityNavigator.get(), new st.babyli.babylist.repository.KeptVersionRegItemRepository(owner.appComponent.userPreferences.get()), owner.appComponent.eventTracker.get());
    }
}
