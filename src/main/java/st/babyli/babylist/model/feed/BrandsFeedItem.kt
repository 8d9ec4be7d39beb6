/*
 * A feed item that carries the fields shared by every FeedItem and adds a list of brands.
 */
package st.babyli.babylist.model.feed

import st.babyli.babylist.model.StoreOrBrand

data class BrandsFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType,
    val brands: List<StoreOrBrand.Brand>
) : FeedItem
