package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.shop.category.ShopCatalogPresenter;
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen;

/**
 * The activity component's factory of the shop catalog's presenter (binding 225): the app's
 * category tree (looked up by slug, or read whole for the root), the activity's error reporter,
 * the link parser and the app's strings.
 */
public final class ShopCatalogPresenterFactoryImpl implements ShopCatalogPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ShopCatalogPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public ShopCatalogPresenter create(Navigator navigator, ShopCatalogScreen screen) {
        AppComponent app = component.appComponent;
        return new ShopCatalogPresenter(navigator, screen, new ShopCategoryRepository(app.catalogCategories.get()),
                app.catalogCategories.get(), component.activityComponent.wl6Provider.get(), DeepLinkParser.INSTANCE,
                app.stringResolver());
    }
}
