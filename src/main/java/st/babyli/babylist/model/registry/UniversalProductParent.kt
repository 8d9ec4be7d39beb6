/*
 * Adapts feed items and registry items to one interface that exposes a universal product list,
 * read from the wrapped object on each access.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.feed.UniversalProductsFeedItem
import st.babyli.babylist.model.product.UniversalProduct

interface UniversalProductParent {
    val universalProducts: List<UniversalProduct>

    class FeedItem(val feedItem: UniversalProductsFeedItem) : UniversalProductParent {
        override val universalProducts: List<UniversalProduct>
            get() = feedItem.universalProductList
    }

    /**
     * The qualified name is needed because this nested class shadows the outer RegItem.
     */
    class RegItem(val regItem: st.babyli.babylist.model.registry.RegItem) : UniversalProductParent {
        override val universalProducts: List<UniversalProduct>
            get() = regItem.recommendedProducts
    }
}
