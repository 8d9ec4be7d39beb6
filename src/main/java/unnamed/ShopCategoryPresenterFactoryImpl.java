package unnamed;

import st.babyli.babylist.feature.shop.category.ShopCategoryPresenter;
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the shop's category presenter (binding 226): the activity's
 * navigator, the shop's info banners, the promoted products, the promo banner tiles, the tracker and
 * the banner ad's factory.
 */
public final class ShopCategoryPresenterFactoryImpl implements ShopCategoryPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ShopCategoryPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ShopCategoryPresenter create(com.slack.circuit.runtime.Navigator navigator, ShopCategoryScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ShopCategoryPresenter(navigator, screen, activity.activityNavigator.get(), activity.catalogSupport(),
                activity.promotionalProductsPresenter(), app.promoBanners.get(), app.eventTracker.get(),
                activity.placementsFactory.get());
    }
}
