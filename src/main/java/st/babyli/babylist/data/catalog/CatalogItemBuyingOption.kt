/*
 * Describes one place to buy an item; the two-argument constructor fills in a fixed default store
 * title.
 */
package st.babyli.babylist.data.catalog

import java.net.URL

class CatalogItemBuyingOption(val url: URL?,
                              val storeTitle: String,
                              val price: String) {

    constructor(url: URL?, price: String) : this(url, "Example Store", price)
}
