/*
 * Holds one purchasable variation of a catalog item and builds it from a V3 catalog API response.
 * The secondary constructor copies the response fields, parses the raw attributes into a
 * key-to-attribute map, and then matches the "Color", "Size" and "Style" values against the parent
 * item's option lists through the three private lookup helpers. The parse has to run before the
 * lookups, because the helpers read the map it fills. A variation whose value finds no match in
 * the parent gets a non-fatal Crashlytics report. The remaining functions build product-page and
 * review URIs from the parent's slug and id plus this variation's id.
 */
package st.babyli.babylist.data.catalog

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URL
import org.json.JSONException
import st.babyli.babylist.api.APIClient
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.helpers.JsonUtils
import st.babyli.babylist.network.responses.CatalogItemV3Response

/**
 * Every property is a mutable var, so data-class equality and hashing follow the current field
 * values.
 */
data class CatalogItemVariation(
    var id: Int = 0,
    var images: List<ImageURL>? = emptyList(),
    var name: String = "",
    var price: String? = "",
    var priceDouble: Double? = 0.0,
    var purchaseQuantityLimit: Int = 10,
    var offers: List<ItemOffer>? = null,
    var attributeValues: HashMap<String, ItemAttribute>? = null,
    var color: CatalogItemColor? = null,
    var size: CatalogItemAttribute? = null,
    var style: CatalogItemColor? = null,
    var allowsAvailabilitySubscription: Boolean = false,
    var availableOnBabylist: Boolean = false,
    var isEligibleForRegistryDiscount: Boolean = false
) {

    /**
     * Used only as the payload of non-fatal Crashlytics reports; it is never thrown.
     */
    private class MalformedCatalogItemException(message: String) : Exception(message)

    /**
     * Passes all defaults to the primary constructor, then overwrites them from the response. The
     * parent item supplies the color, size and style option lists to match against.
     */
    constructor(response: CatalogItemV3Response, parentItem: CatalogGenericItem) : this(
        id = 0, images = emptyList(), name = "", price = "", priceDouble = 0.0, purchaseQuantityLimit = 10,
        offers = null, attributeValues = null, color = null, size = null, style = null,
        allowsAvailabilitySubscription = false, availableOnBabylist = false, isEligibleForRegistryDiscount = false
    ) {
        this.id = response.id
        this.name = response.name
        /**
         * An image string that is not a valid URL makes the URL constructor throw
         * MalformedURLException, which aborts construction.
         */
        this.images = response.images
            ?.map { imageResponse -> ImageURL(URL(imageResponse.url), URL(imageResponse.thumbnailUrl)) }
            ?: emptyList()
        
        /**
         * When there is no current price, price keeps its "" default while priceDouble becomes
         * null. For example, a current value of 12.5 sets priceDouble to 12.5 and price to the
         * formatter's text for it.
         */
        val current = response.price?.current
        current?.let {
            this.price = CurrencyFormatter.format(it)
        }
        this.priceDouble = current
        this.purchaseQuantityLimit = response.purchaseQuantityLimit
        /**
         * Unlike the null default, a response with no other buying options yields an empty list.
         */
        this.offers = response.otherBuyingOptions?.map { offerResponse -> ItemOffer(offerResponse) } ?: emptyList()
        this.availableOnBabylist = response.availableOnBabylist
        this.allowsAvailabilitySubscription = response.allowAvailabilitySubscription
        this.isEligibleForRegistryDiscount = response.isEligibleForRegistryDiscount ?: false

        /**
         * If the conversion yields null, attributeValues stays null and the color, size and style
         * steps below are all skipped.
         */
        JsonUtils.toJsonObject(response.attributes)?.let {
            val attrs = HashMap<String, ItemAttribute>()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // A key whose value cannot be read as a string is dropped after printing its stack
                // trace; the other keys are still kept.
                try {
                    val value = it.getString(key)
                    val itemAttribute = CatalogItemAttribute(value)
                    attrs[key] = itemAttribute
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            this.attributeValues = attrs
        }

        /**
         * The lookup only runs when both the parent and this variation carry a "Color" attribute.
         * A failed match is reported and leaves color null.
         */
        if (parentItem.containsColorAttribute() && this.attributeValues?.containsKey("Color") == true) {
            val color = this.itemColor(parentItem)
            if (color == null) {
                FirebaseCrashlytics.getInstance().recordException(MalformedCatalogItemException(String.format("Catalog item variation with id: %s does not have a color in parent's attributes", this.id.toString())))
            }
            this.color = color
        }

        if (parentItem.containsSizeAttribute() && this.attributeValues?.containsKey("Size") == true) {
            val size = this.itemSize(parentItem)
            if (size == null) {
                FirebaseCrashlytics.getInstance().recordException(MalformedCatalogItemException(String.format("Catalog item variation with id: %s does not have a size in parent's attributes", this.id.toString())))
            }
            this.size = size
        }

        if (parentItem.containsStyleAttribute() && this.attributeValues?.containsKey("Style") == true) {
            val style = this.itemStyle(parentItem)
            if (style == null) {
                FirebaseCrashlytics.getInstance().recordException(MalformedCatalogItemException(String.format("Catalog item variation with id: %s does not have a style in parent's attributes", this.id.toString())))
            }
            this.style = style
        }
    }

    // Finds the parent's color whose value matches this variation's "Color" attribute.
    private fun itemColor(parentItem: CatalogGenericItem): CatalogItemColor? {
        val attributes = parentItem.attributes
        // A null attribute map on the parent does not stop the search; only a map that exists but
        // lacks "Color" returns early.
        if (attributes != null && !attributes.containsKey("Color")) {
            return null
        }
        val attr = this.attributeValues?.get("Color")
        if (attr == null) {
            FirebaseCrashlytics.getInstance().c("Catalog Item Variation " + String.format("Item ID %s attempting to find color while color attribute is null", this.id))
        }
        // Matching ignores case, so a variation value "navy" returns a parent color whose value is
        // "Navy". The first match wins.
        parentItem.colors?.forEach { color ->
            if (color.value.equals(attr?.value, ignoreCase = true)) {
                return color
            }
        }
        return null
    }

    // Finds the parent's size whose value matches this variation's "Size" attribute.
    private fun itemSize(parentItem: CatalogGenericItem): CatalogItemAttribute? {
        val attributes = parentItem.attributes
        if (attributes != null && !attributes.containsKey("Size")) {
            return null
        }
        // Unlike the color and style lookups, a missing "Size" value here is searched for without
        // any logging.
        val attr = this.attributeValues?.get("Size")
        parentItem.sizes?.forEach { size ->
            if (size.value.equals(attr?.value, ignoreCase = true)) {
                return size
            }
        }
        return null
    }

    // Finds the parent's style whose value matches this variation's "Style" attribute.
    private fun itemStyle(parentItem: CatalogGenericItem): CatalogItemColor? {
        val attributes = parentItem.attributes
        if (attributes != null && !attributes.containsKey("Style")) {
            return null
        }
        val attr = this.attributeValues?.get("Style")
        if (attr == null) {
            FirebaseCrashlytics.getInstance().c("Catalog Item Variation" + String.format("Item ID %s attempting to find style while style attribute is null", this.id))
        }
        parentItem.styles?.forEach { color ->
            if (color.value.equals(attr?.value, ignoreCase = true)) {
                return color
            }
        }
        return null
    }

    fun asCatalogItem(genericItem: CatalogGenericItem): CatalogItem = CatalogItem(genericItem, this)

    fun getAttributeValue(attributeKey: String): ItemAttribute? = attributeValues?.get(attributeKey)

    /**
     * For slug "crib", parent id 12 and variation id 34, the path passed to buildUrl is
     * "gp/crib/12/34".
     */
    fun pdpUri(genericItem: CatalogGenericItem): Uri = Uri.parse(APIClient.getInstance().buildUrl("gp/" + genericItem.urlSlug + "/" + genericItem.id + "/" + id))

    /**
     * Appends the review query to the product-page URI string built from the same parent item.
     */
    fun reviewUri(genericItem: CatalogGenericItem): Uri = Uri.parse(pdpUri(genericItem).toString() + "?turntoflow=review")

    /**
     * Puts "-" where the slug would go, for callers that only have the parent's id. For example,
     * parent id 12 gives "gp/-/12/34".
     */
    fun pdpUri(genericItemId: Int): Uri = Uri.parse(APIClient.getInstance().buildUrl("gp/-/$genericItemId/$id"))
}
