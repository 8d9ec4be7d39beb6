package unnamed;

import st.babyli.babylist.feature.shop.productdetails.AttributeVariantSelector;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenter;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

/**
 * Builds a new presenter for each screen. AttributeVariantSelector and DialogHost are created
 * fresh for every presenter, and the rest comes from component providers.
 */
public final class ProductDetailsPresenterFactory implements ProductDetailsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider provider;

    public ProductDetailsPresenterFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenter.PresenterFactory
    public final ProductDetailsPresenter create(ProductDetailsScreen screen) {
        // The presenter's inputs, in its constructor's order. Each get() resolves when create() runs.
        AppComponent app = this.provider.appComponent;
        ActivityComponentImpl activity = this.provider.activityComponent;
        ProductDetailsPresenter productDetailsPresenter = new ProductDetailsPresenter(screen, app.productRepository.get(), app.cartManager.get(), new AttributeVariantSelector(app.stringResolver()), app.stringResolver(), activity.wl6Provider.get(), activity.bu5Factory.get(), activity.questionsFactory.get());
        return productDetailsPresenter;
    }
}
