/*
 * Creates a home products presenter on demand. Each dependency comes from the app-level or the
 * activity-level component held by the switching provider. Every createPresenter call constructs a
 * new presenter, while the get() calls decide whether the dependencies behind it are shared.
 */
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
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        // The argument order must match the presenter constructor. The string resolver comes from
        // a method call instead of get(), and the navigators and bu5Factory come from the activity
        // component.
        return new st.babyli.babylist.feature.home.products.HomeProductsPresenter(appComponent.homeItemsLoader.get(), appComponent.registryRepo.get(),
                appComponent.stringResolver(), activityComponent.activityNavigator.get(), activityComponent.bottomSheetNavigator.get(),
                appComponent.eventTracker.get(), activityComponent.bu5Factory.get());
    }
}
