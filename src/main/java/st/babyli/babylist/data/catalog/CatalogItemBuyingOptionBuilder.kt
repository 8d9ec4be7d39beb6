/*
 * Turns one buying-option JSON object into a CatalogItemBuyingOption. It returns null only when a
 * JSONException escapes the parsing.
 */
package st.babyli.babylist.data.catalog

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

class CatalogItemBuyingOptionBuilder {

    companion object {

        fun builder(response: JSONObject): CatalogItemBuyingOption? {
            var buyingOption: CatalogItemBuyingOption? = null
            try {
                val storeName = response.optString("store_display_name")
                var price = PriceParser.parse(response, "price")
                // A price that PriceParser cannot produce becomes an empty string, so the price is
                // never null.
                if (price == null) {
                    price = ""
                }
                val urlString = response.optString("url")
                var url: URL? = null
                // A missing or malformed url leaves url null: optString yields an empty string for
                // a missing key, and URL rejects that.
                try {
                    url = URL(urlString)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }

                // Without a store name, the constructor that supplies the default store title is
                // used.
                if ((storeName ?: "").isEmpty()) {
                    buyingOption = CatalogItemBuyingOption(url, price)
                } else {
                    buyingOption = CatalogItemBuyingOption(url, storeName, price)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return buyingOption
        }
    }
}
