package unnamed;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;

public final class CompareVersionsFactory implements CompareProductVersionsPresenter.PresenterFactory {

    public final SwitchingProvider owner;

    public CompareVersionsFactory(SwitchingProvider owner) {
        this.owner = owner;
    }

    @Override
    public final CompareProductVersionsPresenter create(ConsumerAdapter consumerAdapter, CompareProductVersionsScreen compareProductVersionsScreen) {
        return new CompareProductVersionsPresenter(consumerAdapter, compareProductVersionsScreen, owner.singletonComponent.productRepositoryProvider.get(), owner.retainedComponent.navigatorProvider.get(), owner.singletonComponent.eventTrackerProvider.get(), owner.singletonComponent.coroutineDispatchersProvider.get(), owner.retainedComponent.resourcesProvider.get(), owner.singletonComponent.cartRepositoryProvider.get(), owner.singletonComponent.featureFlagsProvider.get());
    }
}
