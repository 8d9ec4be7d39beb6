package st.babyli.babylist.data.catalog

import android.annotation.SuppressLint
import android.media.Image
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.m_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import st.babyli.babylist.api.APIClient
import st.babyli.babylist.data.AddItemSource
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.JSONUtils
import st.babyli.babylist.listeners.RegItemCallback
import st.babyli.babylist.network.responses.CatalogItemResponse
import st.babyli.babylist.network.responses.OfferResponse
import st.babyli.babylist.network.responses.ProductBadge
import java.net.URL

@SuppressLint("ParcelCreator")
data class CatalogItem(
        var id: Int = 0,                               // id
        var allowsAvailabilitySubscription: Boolean = false,    // allows availability subscription
        var brand: String? = "",                        // brand
        var currentPrice: Double = 0.0,             // current price (canonical)
        var description: String = "",               // item description
        var genericProductId: Int = -1,                // generic prod id
        var image: Image? = null,                       // image
        var imageThumbURL: String = "",                 // image thumbnail URL
        var imageLargeURL: String = "",                 // large image URL
        var isCashFund: Boolean = false,                // is a cash fund
        var isEligibleForRegistryDiscount: Boolean = false,      // elegible for book level discount
        var isAvailableOnBabylist: Boolean = false,     // is available on babylist
        var maxPrice: Double = 0.0,                 // max price
        var minPrice: Double = 0.0,                 // min price
        var msrp: Double = 0.0,                     // msrp
        var offers: List<ItemOffer> = ArrayList(),              // offers
        var primaryCatalogCategory: String? = null, // primary catalog cat.
        var productBadge: ProductBadge? = null,         // badge on image
        var productOptionsCTA: String = "",         // modal trigger cta
        var productType: String = "",               // product type
        var purchaseQuantityLimit: Int = 10,            // maximum number of units
        var rating: Double = 0.0,                      // avg rating
        var registryCount: Int? = 0,               // registry count
        var registryDiscountAmount: Double = 0.0,   // registry discount
        var reviewCount: Int = 0,                     // amt. ratings
        var shortTitle: String? = "",                   // short title
        var showPurchaseQuantityLimit: Boolean = false, //  if purchase qty limit should be shown
        var title: String = "",                         // full title
        var variations: List<CatalogItem> = ArrayList(),        // variations of a CatalogItem (for parent item)
        var merchandisingMessage: String = "",    // a call to action, as set by the merchandising team
        var style: String? = ""             // key-value pairs for item-specific attributes
) : Parcelable {

    // parcel constructor
    private constructor(parcel: Parcel) : this() {
        // Fields are read in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field on one side without the other misreads every field after it. Brand,
        // msrp, genericProductId, prices other than current and style are not parcelled, so they
        // come back as their defaults.
        id = parcel.readInt()
        shortTitle = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        imageThumbURL = parcel.readString() ?: ""
        imageLargeURL = parcel.readString() ?: ""
        isAvailableOnBabylist = parcel.readByte().toInt() != 0
        allowsAvailabilitySubscription = parcel.readByte().toInt() != 0
        isCashFund  = parcel.readByte().toInt() != 0
        currentPrice = parcel.readDouble()
        registryCount = parcel.readInt()
        description = parcel.readString() ?: ""
        variations = ArrayList()
        // The CatalogItem class loader lets nested variations be rebuilt through CREATOR.
        parcel.readList(variations, CatalogItem::class.java.classLoader)
        offers = ArrayList()
        // The cast is needed because offers is declared as a read-only List.
        parcel.readList(offers as MutableList<*>, ItemOffer::class.java.classLoader)
    }

    // parcelable, for bundles
    companion object {

        const val PARCELABLE_KEY = "st.babyli.babylist.CATALOG_ITEM_PARCELABLE"

        const val CASH_FUND_PARCELABLE_KEY = "st.babyli.babylist.CASH_FUND_PARCELABLE"

        /** Required field that makes Parcelables from a Parcel */
        @JvmField val CREATOR: Parcelable.Creator<CatalogItem> = object : Parcelable.Creator<CatalogItem> {
            override fun createFromParcel(parcel: Parcel): CatalogItem {
                return CatalogItem(parcel)
            }

            // Required by Parcelable.Creator; the array slots start out null.
            override fun newArray(size: Int): Array<CatalogItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Constructor initializing via a [CatalogItemResponse]
     * @param catalogItemResponse [CatalogItemResponse] catalog Item Response
     */
    constructor(catalogItemResponse: CatalogItemResponse) : this() {

        id = catalogItemResponse.getId()
        brand = catalogItemResponse.getBrand()
        description = catalogItemResponse.getDescription().orEmpty()
        genericProductId = catalogItemResponse.getGenericProductId()
        imageThumbURL = catalogItemResponse.getImageUrls()?.getThumb().orEmpty()
        imageLargeURL = catalogItemResponse.getImageUrls()?.getLarge().orEmpty()
        isAvailableOnBabylist = catalogItemResponse.getAvailableOnBabylist()
        // A missing eligibility value is treated as not eligible.
        isEligibleForRegistryDiscount = catalogItemResponse.isEligibleForRegistryDiscount() ?: false
        maxPrice = catalogItemResponse.getPrice()?.getMax() ?: 0.0
        minPrice = catalogItemResponse.getPrice()?.getMin() ?: 0.0
        msrp = catalogItemResponse.getPrice()?.getMsrp() ?: 0.0
        // Each missing price component becomes 0.0, and a currentPrice of 0.0 makes getPrice and
        // getPriceDisplay fall back to the offers.
        currentPrice = catalogItemResponse.getPrice()?.getCurrent() ?: 0.0
        primaryCatalogCategory = catalogItemResponse.getPrimaryCategoryTitle()
        productBadge = catalogItemResponse.getProductBadge()
        productOptionsCTA = catalogItemResponse.getProductOptionsCTA().orEmpty()
        productType = catalogItemResponse.getProductType().orEmpty()
        purchaseQuantityLimit = catalogItemResponse.getPurchaseQuantityLimit()
        rating = catalogItemResponse.getRating() ?: 0.0
        registryCount = catalogItemResponse.getRegistryCount() ?: 0
        registryDiscountAmount = catalogItemResponse.getRegistryDiscount() ?: 0.0
        reviewCount = catalogItemResponse.getReviewCount() ?: 0
        merchandisingMessage = catalogItemResponse.getMerchandisingMessage().orEmpty()
        shortTitle = catalogItemResponse.getShortTitle()
        showPurchaseQuantityLimit = catalogItemResponse.getShowPurchaseQuantityLimit()
        title = catalogItemResponse.getTitle()

        variations = populateVariations(catalogItemResponse.getVariations())
        offers = populateOffers(catalogItemResponse.getOffers())

        // there are item attributes corresponding to this item
        // in the format "Brand: Nuna \n Fabric Material: 100% Cotton"
        // these will display in a text box at the bottom of the page
        val attributesJSONObject = JSONUtils.toJsonObject(catalogItemResponse.getAttributes())
        // Each pair is written as "key: value", with a newline after every pair but the last. For
        // example, {"Brand":"Nuna","Material":"Cotton"} gives "Brand: Nuna\nMaterial: Cotton". An
        // empty attributes object sets style to "", and a missing one leaves style at its default.
        var attribute = ""
        if (attributesJSONObject != null) {

            var numAttributes = attributesJSONObject.length()
            val keys = attributesJSONObject.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                if (numAttributes > 1) {
                    attribute += key + ": " + attributesJSONObject.get(key) + "\n"
                } else {
                    attribute += key + ": " + attributesJSONObject.get(key)
                }
                --numAttributes
            }
            style = attribute
        }
    }

    /** Constructor initializing via a universal product */
    constructor (universalProduct: UniversalProduct) : this() {

        id = universalProduct.getId()
        brand = universalProduct.getBrand()
        imageThumbURL = universalProduct.getImage()?.getThumbnailUrl().orEmpty()
        imageLargeURL = universalProduct.getImage()?.getUrl().orEmpty()
        rating = universalProduct.getRating() ?: 0.0
        reviewCount = universalProduct.getReviewCount() ?: 0
        shortTitle = universalProduct.getName()
        title = universalProduct.getName()

        // The offers are copied into a new list.
        offers = universalProduct.offers().toList()
    }

    /** Constructor initializing via an [CatalogGenericItem] and [CatalogItemVariation] */
    constructor (genericItem: CatalogGenericItem, variation: CatalogItemVariation) : this() {
        id = variation.getId()
        genericProductId = genericItem.getId()
        allowsAvailabilitySubscription = variation.getAllowsAvailabilitySubscription()
        brand = genericItem.getBrand()
        // first() throws NoSuchElementException when the image list is present but empty.
        imageThumbURL = variation.getImages()?.first()?.getThumbnailURL()?.toString().orEmpty()
        imageLargeURL = variation.getImages()?.first()?.getUrl()?.toString().orEmpty()
        isAvailableOnBabylist = variation.getAvailableOnBabylist()
        isCashFund = genericItem.isCashFund()
        shortTitle = genericItem.getName()
        title = variation.getName()
        // currentPrice changes only when the variation's price string parses, and otherwise stays
        // 0.0.
        CurrencyFormatter.doubleFromString(variation.getPrice())?.let { currentPrice = it }
    }

    // init the Catalog Item from JSON Object
    constructor(catalogItem: JSONObject) : this() {
        // A missing id becomes 0 rather than failing the whole item.
        try { id = catalogItem.getInt("id") } catch (e: JSONException) {  id = 0 }
        brand = JSONUtils.parseNullableString(catalogItem.getString("brand"))
        // If the description is missing, the default "" is kept.
        try { description = JSONUtils.parseNullableString(catalogItem.getString("description")) } catch (e: JSONException) {}
        // Unlike id, description, msrp, current price, rating and registry count, the fields read
        // with a bare get call (generic_product_id, image_urls, price, review_count,
        // merchandising_message, titles, variations, offers) throw JSONException when missing.
        // That exception leaves this constructor.
        genericProductId = catalogItem.getInt("generic_product_id")

        // image urls
        val imageUrls = catalogItem.getJSONObject("image_urls")
        imageThumbURL = imageUrls.getString("thumb")
        imageLargeURL = imageUrls.getString("large")

        // price info
        val priceObject = catalogItem.getJSONObject("price")
        try { msrp = priceObject.getDouble("msrp") } catch (e1: JSONException) { msrp = 0.0 }
        try { currentPrice = priceObject.getDouble("current") } catch (e1: JSONException) { currentPrice = 0.0 }

        // ratings, reviews, item details
        try { rating = catalogItem.getDouble("rating") } catch (e: JSONException) { rating = 0.0 }
        try { registryCount = catalogItem.getInt("registry_count") } catch (e: JSONException) { registryCount = 0 }
        reviewCount = catalogItem.getInt("review_count")
        merchandisingMessage = catalogItem.getString("merchandising_message")


        shortTitle = JSONUtils.parseNullableString(catalogItem.getString("short_title"))
        title = JSONUtils.parseNullableString(catalogItem.getString("title"))

        variations = populateVariations(catalogItem.getJSONArray("variations"))
        offers = populateOffers(catalogItem.getJSONArray("offers"))

        // there are item attributes corresponding to this item
        // in the format "Brand: Nuna \n Fabric Material: 100% Cotton"
        // these will display in a text box at the bottom of the page
        val attributesJSONObject = catalogItem.optJSONObject("attributes")
        // Same "key: value" joining as the response constructor: a newline after every pair but
        // the last.
        var attribute = ""
        if (attributesJSONObject != null) {

            var numAttributes = attributesJSONObject.length()
            val keys = attributesJSONObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (numAttributes > 1) {
                    attribute += key + ": " + attributesJSONObject.get(key) + "\n"
                } else {
                    attribute += key + ": " + attributesJSONObject.get(key)
                }
                --numAttributes
            }
            style = attribute
        }
    }

    /**
     * Populate Offers
     * @param offersResponse list of [OfferResponse]
     * @return [List<ItemOffer>] list of item offers, if any was returned by the catalog item reponse
     */
    private fun populateOffers(offersResponse: List<OfferResponse>?) : ArrayList<ItemOffer> {

        val offersFinal = ArrayList<ItemOffer>(offersResponse?.size ?: 0)
        offersResponse?.forEach { offer ->
            offersFinal.add(ItemOffer(offer))
        }
        return offersFinal
    }

    /**
     * Populate offers
     * @return [List<ItemOffer>] list of item offers, if any was returned by the catalog item reponse
     */
    private fun populateOffers(jsonArray: JSONArray): ArrayList<ItemOffer> {

        // Offers
        val offersFinal = ArrayList<ItemOffer>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            // A malformed entry is skipped, so the offers list may be shorter than the JSON array.
            try {
                val offerJSON = jsonArray.getJSONObject(i)
                offersFinal.add(ItemOffer.invoke(offer = offerJSON))

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return offersFinal
    }

    /**
     * Populate variations
     * @return [ArrayList<CatalogItem>] list of inner catalog Items
     */
    private fun populateVariations(jsonArray: List<m_2>?): ArrayList<CatalogItem> {
        val variationListFinal = ArrayList<CatalogItem>(jsonArray?.size ?: 0)

        jsonArray?.forEach {
            // Entries that JSONUtils cannot convert to an object are left out of the variations.
            JSONUtils.toJsonObject(it)?.let { jsonObject ->
                variationListFinal.add(CatalogItem(jsonObject))
            }
        }

        return variationListFinal
    }

    /**
     * Populate variations
     * @return [ArrayList<CatalogItem>] list of inner catalog Items
     */
    private fun populateVariations(jsonArray: JSONArray): ArrayList<CatalogItem> {
        val variationListFinal = ArrayList<CatalogItem>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            // A variation whose JSON is missing a required field throws inside the try block and
            // is skipped, so the result may be shorter than the array.
            try {
                val variationJSON = jsonArray.getJSONObject(i)
                variationListFinal.add(CatalogItem(variationJSON))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return variationListFinal
    }


    /**
     * Adds an item to the registry
     * @param source The way this item was added to the registry
     * @param itemAddedListener [RegItemCallback] callback
     */
    fun addItemToRegistry(source: AddItemSource, itemAddedListener: RegItemCallback) {
        // The item is always added to the default registry, with the large image URL and this
        // item's catalog URI.
        RegistryAPIClient().addItemToRegistry(id, 1, Registry.defaultRegistry().getRegistryID(), catalogUri(), imageLargeURL, source, itemAddedListener)
    }

    /**
     * Gets the catalog uri, which is the predecessor to the catalogURL, utilizing catalog and generic product ID
     * @return [Uri] uri for catalog
     */
    fun catalogUri() : Uri {
        // The path is "gp/-/<genericProductId>/<id>"; for example, genericProductId 12 and id 345
        // give "gp/-/12/345", resolved against the API client's base URL. An item without a
        // generic product id yields -1 in the path.
        return Uri.parse(APIClient.getInstance().urlForPath("gp/-/" + genericProductId + "/" + id))
    }

    /**
     * Returns the catalog URL for this catalog item
     * @return [String] catalog URL string
     */
    fun catalogUrl() : String {
        return catalogUri().toString()
    }

    /**
     * Convenience method to convert to a CatalogGenericItem
     * @return [CatalogGenericItem]
     */
    fun convertToCatalogGenericItem(): CatalogGenericItem {
        val g = CatalogGenericItem()

        g.apply {
            setId(this@CatalogItem.id)
            // java.net.URL throws MalformedURLException for an empty or unparseable string, so
            // both image URLs must be set, as absolute URLs, before converting.
            val url = ImageURL(URL(this@CatalogItem.imageLargeURL), URL(this@CatalogItem.imageThumbURL))
            setGenericImageURL(url)
            imageURLs = listOf(url)
            setPriceDisplay(this@CatalogItem.getPriceDisplay())
            setAverageRating(this@CatalogItem.rating)
            // This creates an empty list whose initial capacity is reviewCount; no reviews are
            // copied. A negative reviewCount throws IllegalArgumentException.
            reviews = ArrayList(this@CatalogItem.reviewCount)
        }

        return g
    }

    /**
     * Returns a String for the msrp, by formatting the [msrp] double variable for currency
     * @return [String] msrp formatted price
     */
    fun getMsrpDisplay() : String {
        return CurrencyFormatter.format(msrp)
    }

    /**
     * Returns a Double for the price, either the [currentPrice], a price from an [offers] object, or for a variation item, a price from an [offers] object
     * @return [Double] price
     */
    fun getPrice() : Double {
        // Prices of zero or below count as unset and fall through to the offers. If there are no
        // offers, the display string is parsed, which may come from the first variation's first
        // offer.
        return if (currentPrice > 0) {
            currentPrice
        } else {
            if (offers.isNotEmpty()) {
                CurrencyFormatter.doubleFromString(offers.first().getPrice())

            } else {
                CurrencyFormatter.doubleFromString(getPriceDisplay())
            }
        }
    }

    /**
     * Returns a String for the price, either a formatted version of [currentPrice],
     * or price from an [offers] object
     * @return [String] price formatted price
     */
    fun getPriceDisplay() : String {

        // Order of precedence: a positive currentPrice, then the item's first offer, then the
        // first offer of the first variation, else an empty string.
        return when {
            currentPrice > 0 -> {
                CurrencyFormatter.format(currentPrice)
            }
            offers.isNotEmpty() -> {
                offers.first().getPrice().orEmpty()
            }
            variations.isNotEmpty() -> {
                variations.first().offers.firstOrNull()?.getPrice().orEmpty()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Convenience method to check if this item has a non zero price
     * @return [Boolean] true if there's a non-zero price
     */
    fun hasNonZeroPrice() : Boolean {
        // A zero price is detected by comparing the formatted string with "$0.00", so this depends
        // on the format CurrencyFormatter produces.
        return (!TextUtils.isEmpty(getPriceDisplay()) && !getPriceDisplay().equals("$0.00", ignoreCase = true))
    }

    /**
     * Returns the Boolean value of whether or not this item is a parent catalog item.
     * Parent catalog items cannot be added to the registry.
     * @return [Boolean] isParentItem
     */
    fun isParentItem() : Boolean {
        // Any item with at least one variation counts as a parent, whatever the variations
        // contain.
        return variations.isNotEmpty()
    }

    // requried from parcelable
    override fun describeContents(): Int {
        return 0
    }

    /** For the Parcelable interface */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(shortTitle)
        dest.writeString(title)
        dest.writeString(imageThumbURL)
        dest.writeString(imageLargeURL)
        dest.writeByte(if (isAvailableOnBabylist) 1.toByte() else 0)
        dest.writeByte(if (allowsAvailabilitySubscription) 1.toByte() else 0)
        dest.writeByte(if (isCashFund) 1.toByte() else 0)
        // The current price is written as getPrice(), not currentPrice, so an item whose
        // currentPrice is zero is unparcelled with its first offer's price (or its first
        // variation's offer price) as currentPrice.
        dest.writeDouble(getPrice())
        // registryCount must be non-null here, or parcelling throws a NullPointerException.
        dest.writeInt(registryCount!!)
        dest.writeString(description)
        dest.writeList(variations)
        dest.writeList(offers)
    }
}
