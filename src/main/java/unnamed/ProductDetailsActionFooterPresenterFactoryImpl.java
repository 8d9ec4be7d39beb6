package unnamed;

import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterPresenter;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;

/**
 * The activity component's factory of the product details' action footer presenter (binding 163):
 * a cart item repository and a product availability subscriber of its own (as ACI builds them
 * elsewhere), the registry items, products and cart, the activity's error reporter and deep-link
 * navigator, the string resolver, the price formatter, the user preferences and the event tracker.
 */
public final class ProductDetailsActionFooterPresenterFactoryImpl implements ProductDetailsActionFooterPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ProductDetailsActionFooterPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ProductDetailsActionFooterPresenter create(ProductDetailsActionFooterScreen screen,
            DirectAddToRegistryHandler cartOptions, UserLoginState session) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new ProductDetailsActionFooterPresenter(screen, cartOptions, session,
                new CartItemRepository(app.cartManager.get()), app.regItemListViewModel.get(), app.productRepository.get(),
                app.cartManager.get(), new ProductAvailabilitySubscriber(app.Y1.get()), activity.wl6Provider.get(),
                app.stringResolver(), PriceFormatter.INSTANCE, app.userPreferences.get(), activity.activityNavigator.get(),
                app.eventTracker.get());
    }
}
