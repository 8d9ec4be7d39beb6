package unnamed;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsFragment;

/**
 * The fragment component's injection of the shop's product details fragment.
 */
public interface ProductDetailsFragmentInjector {
    void injectProductDetailsFragment(ProductDetailsFragment fragment);
}
