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
        // The 22 arguments are positional and must follow the ProductDetailsPresenter constructor
        // order. Each get() resolves when create() runs.
        ProductDetailsPresenter productDetailsPresenter = new ProductDetailsPresenter(screen, this.provider.appComponent.L2.get(), this.provider.appComponent.U2.get(), this.provider.activityComponent.s.get(), this.provider.appComponent.W0.get(), this.provider.activityComponent.g.get(), new AttributeVariantSelector(this.provider.activityComponent.appComponent.l()), this.provider.appComponent.W2.get(), this.provider.activityComponent.h.get(), this.provider.appComponent.l(), new DialogHost(), this.provider.appComponent.b1.get(), this.provider.appComponent.h1.get(), this.provider.activityComponent.P.get(), this.provider.appComponent.Z0.get(), this.provider.activityComponent.Q1.get(), this.provider.appComponent.n1.get(), this.provider.activityComponent.b0.get(), this.provider.activityComponent.S.get(), this.provider.activityComponent.k2.get(), this.provider.activityComponent.l2.get(), this.provider.activityComponent.m2.get());
        return productDetailsPresenter;
    }
}
