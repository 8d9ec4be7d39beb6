package unnamed;

// Provider：提供 HomeProductsPresenter（DI 相关）
public final class HomeProductsProvider implements st.babyli.babylist.feature.home.products.HomeProductsPresenter.PresenterProvider {
    public final ActivityComponentImpl.ComponentProvider component;

    public HomeProductsProvider(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final st.babyli.babylist.feature.home.products.HomeProductsPresenter createPresenter() {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        AppComponent appComponent = switchingProvider.appComponent;
        return new st.babyli.babylist.feature.home.products.HomeProductsPresenter(appComponent.homeProductsRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.appScope(), switchingProvider.activityComponent.navigatorProvider.get(), switchingProvider.activityComponent.analyticsProvider.get(), appComponent.sessionProvider.get(), switchingProvider.activityComponent.registryProvider.get());
    }
}
