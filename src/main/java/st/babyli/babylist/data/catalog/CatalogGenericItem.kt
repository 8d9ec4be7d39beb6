/*
 * Builds one catalog product from a GenericItemResponse and can carry a reduced copy of it through
 * an Android Parcel. The response constructor copies plain fields, then parses JSON attributes,
 * same-brand items, the product attribute map, product variations and details through private
 * helpers that write to the object's own mutable fields. Attributes must be parsed before
 * variations, because variation sorting reads the attribute map. Derived properties such as price,
 * pdpUri and selectedVariation are computed on each read from the current field values. Only eight
 * fields are written to the Parcel, so an unparcelled copy holds defaults everywhere else.
 */
package st.babyli.babylist.data.catalog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.AddItemSource
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ExternalProduct
import st.babyli.babylist.helpers.JsonUtils
import st.babyli.babylist.network.responses.CatalogItemV3Response
import st.babyli.babylist.network.responses.DetailResponse
import st.babyli.babylist.network.responses.GenericItemResponse
import st.babyli.babylist.network.responses.VideoResponse

/**
 * Every field is a mutable var with a default, so the secondary constructors start from this() and
 * then fill fields in place.
 */
data class CatalogGenericItem(
    var id: Int = 0,
    var attributes: HashMap<String, List<ItemAttribute>>? = null,
    var averageRating: Double? = null,
    var brand: String? = null,
    var colors: ArrayList<CatalogItemColor>? = null,
    var description: String? = null,
    var descriptionURL: URL? = null,
    var genericImageURL: ImageURL? = null,
    var highlight: String? = null,
    var itemDescription: String? = null,
    var imageURLs: List<ImageURL>? = listOf(),
    var isElectronicGiftCard: Boolean = false,
    var isCashFund: Boolean = false,
    var isFavor: Boolean = false,
    var msrp: Double = 0.0,
    var name: String = "",
    var priceDisplay: String? = null,
    var productAttributeMap: Map<String, Map<String, List<Int>>> = mapOf(),
    var productName: String? = null,
    var reviews: List<CatalogItemReview>? = listOf(),
    var reviewsCount: Int = 0,
    var selectedVariationID: Int? = null,
    var similarItems: List<CatalogGenericItem>? = null,
    var specs: String? = null,
    var sizes: List<CatalogItemAttribute>? = null,
    var styles: ArrayList<CatalogItemColor>? = null,
    var summary: String? = null,
    var urlSlug: String = "",
    var variations: List<CatalogItemVariation>? = listOf(),
    var videoURLs: List<String> = listOf()) : Parcelable {

    /**
     * The lookup uses the exact key "Color", while parseAttributes matches keys case-insensitively
     * but stores them as received, so an attribute stored under "color" is not counted here.
     */
    fun containsColorAttribute(): Boolean = attributes?.get("Color") != null

    fun containsSizeAttribute(): Boolean = attributes?.get("Size") != null

    fun containsStyleAttribute(): Boolean = attributes?.get("Style") != null

    val msrpDisplay: String
        get() = CurrencyFormatter.format(msrp)

    /**
     * The long form needs selectedVariationID to match an entry in variations; for example, slug
     * "crib", id 42 and variation 7 give "gp/crib/42/7", and with no match it falls back to
     * "gp/crib/42".
     */
    val pdpUri: Uri
        get() = if (selectedVariation != null)
            Uri.parse(ApiClient.instance().buildUrl("gp/$urlSlug/$id/$selectedVariationID"))
        else
            Uri.parse(ApiClient.instance().buildUrl("gp/$urlSlug/$id"))

    /**
     * Parses priceDisplay back into a number, so it depends on the display string using the same
     * format that CurrencyFormatter.currencyFormatter() reads.
     */
    val price: Double
        get() = if (priceDisplay.isNullOrBlank()) {
            0.0
        } else {
            try {
                // The !! holds because the blank check above has already ruled out null.
                CurrencyFormatter.currencyFormatter().parse(priceDisplay!!).toDouble()
            } catch (e: ParseException) {
                // An unparseable display string gives 0.0, the same result as a missing one.
                0.0
            }
        }

    /**
     * Built by appending the query text to pdpUri's string form, so it follows the same long or
     * short path choice.
     */
    val reviewUri: Uri
        get() = Uri.parse("${pdpUri}?turntoflow=review")

    val selectedVariation: CatalogItemVariation?
        get() = variations?.find { it.id == selectedVariationID }

    fun getVariationAsProduct(variation: CatalogItemVariation, source: AddItemSource) : ExternalProduct {
        return ExternalProduct(this, variation, source)
    }

    /**
     * Only the exact text "$0.00" counts as zero here, ignoring case; null also counts as no
     * price.
     */
    fun hasNonZeroPrice(): Boolean {
        return priceDisplay != null && !priceDisplay.equals("\$0.00", true)
    }

    /**
     * Any one of the three flags makes the item non-purchasable.
     */
    val isPurchasable: Boolean
        get() = !(isFavor || isCashFund || isElectronicGiftCard)

    /**
     * Returns null whenever selectedVariation does, that is when no variation has
     * selectedVariationID.
     */
    fun toCatalogItem(): CatalogItem? = selectedVariation?.let { CatalogItem(this, it) }

    constructor(response: GenericItemResponse) : this() {
        this.id = response.id
        name = response.shortName ?: name
        brand = response.brand
        genericImageURL = ImageURLBuilder.build(response.image)
        imageURLs = listOf(genericImageURL!!)

        // Reviews that CatalogItemReviewBuilder cannot build come back as null and are dropped by
        // mapNotNull.
        reviews = response.reviews?.mapNotNull { CatalogItemReviewBuilder.build(it) }

        reviewsCount = response.reviewCount
        selectedVariationID = response.activeProductId
        videoURLs = response.videos?.map(VideoResponse::url) ?: emptyList()

        // Colors and styles are read from the same JSON object under the keys "Color" and "Style";
        // each is null when its key is missing or malformed.
        JsonUtils.toJsonObject(response.attributes)?.also { jsonObject: JSONObject ->
            attributes = parseAttributes(jsonObject)
            colors = parseColors(jsonObject, "Color")
            sizes = parseSizes(jsonObject)
            styles = parseColors(jsonObject, "Style")
        }

        JsonUtils.toJsonArray(response.sameBrandProducts)?.also {
            similarItems = parseSimilarItems(it)
        }
        urlSlug = response.slug

        // A null JSON conversion leaves productAttributeMap at its empty default.
        JsonUtils.toJsonObject(response.productAttributeMap)?.also { jsonObject: JSONObject ->
            productAttributeMap = parseProductAttributeMap(jsonObject)
        }

        // A missing rating is stored as 0.0, not null.
        averageRating = response.rating?.toDouble() ?: 0.0

        // This block must run after attributes is set, because parseVariations chooses its sort by
        // calling containsColorAttribute and containsStyleAttribute.
        response.products?.also {
            // Variations follow the key iteration order of the response map, and keys whose value
            // is null are skipped.
            val products = it.keys.mapNotNull { key -> it[key] }
            variations = parseVariations(products)

            if (products.isNotEmpty()) {
                // Price, msrp and the three flags come from the first product in map order, not
                // from the first variation after sorting.
                val firstVariation = products.first()
                priceDisplay = firstVariation.price?.current?.let { current -> CurrencyFormatter.format(current.toDouble()) }
                msrp = firstVariation.price?.msrp ?: 0.0
                isCashFund = firstVariation.isCashFund
                isElectronicGiftCard = firstVariation.isElectronicGiftCard
                isFavor = firstVariation.isFavor
            }
        }

        // Details run last and only when present; otherwise the description fields stay null.
        response.details?.also(::parseDetails)
    }

    /**
     * Each item gets only summary fields; a missing name, brand or short_name becomes an empty
     * string through optString, and a missing rating becomes NaN through optDouble.
     */
    private fun parseSimilarItems(simItems: JSONArray): ArrayList<CatalogGenericItem>? {
        return try {
            val items = ArrayList<CatalogGenericItem>()
            for (i in 0 until simItems.length()) {
                val json = simItems.getJSONObject(i)
                val item = CatalogGenericItem()
                item.name = json.optString("name")
                item.brand = json.optString("brand")
                item.reviewsCount = json.optInt("review_count")
                item.averageRating = json.optDouble("rating")
                item.productName = json.optString("short_name")

                try {
                    // Keys are sorted as strings, so for keys "9" and "10" the chosen product is
                    // "10".
                    val variation = json.getJSONObject("products")
                            .let { it.getJSONObject(it.keys().asSequence().toList().sorted()[0]) }
                    item.id = variation.getInt("id")
                    item.priceDisplay = PriceParser.parse(variation.getJSONObject("price"), "current")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    item.genericImageURL = json.getJSONObject("image")
                            .getString("thumbnail_url")
                            .let { ImageURL(URL(it)) }
                    item.imageURLs = listOf(item.genericImageURL!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                items.add(item)
            }

            return items
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    private fun parseAttributes(attributeObject: JSONObject): HashMap<String, List<ItemAttribute>> {
        val unpackedAttributes = HashMap<String, List<ItemAttribute>>()

        try {
            // A JSONException outside the inner value loop stops the whole forEach, so keys
            // already handled stay in the map and later keys are lost.
            attributeObject.keys().forEach { attributeType: String ->
                unpackedAttributes[attributeType] = when {
                    // Color and Style become CatalogItemColor lists viewed as ItemAttribute; a
                    // parse failure there yields an empty list rather than null.
                    attributeType.equals("Color", true) -> parseColors(parseColors(attributeObject, attributeType))
                    attributeType.equals("Style", true) -> parseColors(parseColors(attributeObject, attributeType))
                    else -> {
                        val values: MutableList<ItemAttribute> = mutableListOf()
                        val attributes = attributeObject.getJSONArray(attributeType)

                        // Each value is read as an object, then a string, an int and finally a double
                        for (j in 0 until attributes.length()) {
                            try {
                                values.apply {
                                    add(JsonUtils.toMap(attributes.getJSONObject(j))
                                            .let(::CatalogItemAttribute))
                                }
                                // Each continue skips the later, weaker readings once one reading
                                // has succeeded.
                                continue
                            } catch (ignored: JSONException) {
                            }

                            try {
                                values.apply {
                                    add(attributes.getString(j)
                                            .let(::CatalogItemAttribute))
                                }
                                continue
                            } catch (ignored: JSONException) {
                            }

                            try {
                                values.apply {
                                    add(attributes.getInt(j)
                                            .toString()
                                            .let(::CatalogItemAttribute))
                                }
                                continue
                            } catch (ignored: JSONException) {
                            }

                            try {
                                attributes
                                        .getDouble(j)
                                        .toString()
                                        .let(::CatalogItemAttribute)
                                        .let(values::add)
                            } catch (e: JSONException) {
                                // A value that fits none of the four readings is logged and left
                                // out, so the list may be shorter than the JSON array.
                                e.printStackTrace()
                            }
                        }

                        values
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return unpackedAttributes
    }

    /**
     * Builds, for one product attribute entry, a map from each key to its integer list; a
     * non-array value drops that key, and a non-integer element drops only that element.
     */
    private fun attributeMap(attributeObject: JSONObject): Map<String, List<Int>> {
        val attributes = mutableMapOf<String, List<Int>>()

        attributeObject.keys().forEach {
            try {
                val ints = attributeObject.getJSONArray(it)
                val indices = mutableListOf<Int>()

                for (i in 0 until ints.length()) {
                    try {
                        indices.add(ints.getInt(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                attributes[it] = indices
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return attributes
    }

    /**
     * Every entry must be an object with "value" and "thumbnail_url", or the whole list becomes
     * null; a missing popularity only defaults to 0.0.
     */
    private fun parseColors(attributeObject: JSONObject, key: String): ArrayList<CatalogItemColor>? {
        return try {
            val colors = attributeObject.getJSONArray(key)
            val resultColors = ArrayList<CatalogItemColor>()

            for (i in 0 until colors.length()) {
                val color = colors.getJSONObject(i)
                val name = color.getString("value")
                var popularity = 0.0

                try {
                    popularity = color.getDouble("popularity")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val colorURLString = color.getString("thumbnail_url")

                try {
                    val libraryColor = CatalogItemColor(name, popularity, URL(colorURLString))
                    resultColors.add(libraryColor)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }
            }

            resultColors
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only string entries are kept, so ["S", 4] gives a single size "S"; a missing or non-array
     * "Size" gives null.
     */
    private fun parseSizes(attributeObject: JSONObject): List<CatalogItemAttribute>? {
        return try {
            val sizes = attributeObject.getJSONArray("Size")
            val resultSizes = ArrayList<CatalogItemAttribute>()
            for (i in 0 until sizes.length()) {
                (sizes.get(i) as? String)?.run {
                    resultSizes.add(CatalogItemAttribute(this))
                }
            }

            resultSizes
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    private fun parseDetails(response: DetailResponse) {
        highlight = response.highlight
        itemDescription = response.overview
        specs = response.specs
        description = response.description
        summary = response.summary

        try {
            descriptionURL = URL(response.url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * A value that is not a JSON object stops the loop, so only keys handled before it are kept.
     */
    private fun parseProductAttributeMap(attributeObject: JSONObject): Map<String, Map<String, List<Int>>> {
        val attributesMap = mutableMapOf<String, Map<String, List<Int>>>()

        try {
            attributeObject.keys().forEach {
                attributeObject.getJSONObject(it)
                        .run{ attributesMap[it] = attributeMap(this) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return attributesMap
    }

    /**
     * Converts a nullable color list into a non-null ItemAttribute list, with null becoming empty.
     */
    private fun parseColors(colors: ArrayList<CatalogItemColor>?) =
            colors?.map { it as ItemAttribute } ?: emptyList()

    /**
     * Kotlin orders null before any number, so sorting by descending popularity puts variations
     * without a color last; for example, 0.2, null, 0.9 becomes 0.9, 0.2, null.
     */
    private fun sortVariationsOnColor() {
        variations = variations?.sortedByDescending { it.color?.popularity }
    }

    private fun sortStylesOnColor() {
        variations = variations?.sortedByDescending { it.style?.popularity }
    }

    /**
     * Writes variations to the field before sorting because both sort helpers read and replace
     * this.variations rather than a local list.
     */
    private fun parseVariations(variationsResponse: List<CatalogItemV3Response>): List<CatalogItemVariation> {
        val variationsMutable = mutableListOf<CatalogItemVariation>()

        variationsResponse.forEach {
            // Each variation receives this partly built item, so it can see fields set earlier in
            // the response constructor but none set later, such as details.
            variationsMutable.add(CatalogItemVariation(it, this))
        }

        this.variations = variationsMutable

        // Color wins when both Color and Style attributes are present; with neither, the response
        // order is kept.
        when {
            containsColorAttribute() -> sortVariationsOnColor()
            containsStyleAttribute() -> sortStylesOnColor()
        }

        return variations ?: emptyList()
    }

    /**
     * The write order must match the Parcel constructor exactly: id, name, image URL, thumbnail
     * URL, priceDisplay, rating, reviewsCount, productName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // A null image is written as the text "null", which URL rejects when read back, so the
        // copy ends up with no image.
        parcel.writeString(genericImageURL?.url.toString())
        parcel.writeString(genericImageURL?.thumbnailURL.toString())
        parcel.writeString(priceDisplay)
        // A null rating is written as 0.0, so after unparcelling it is never null.
        parcel.writeDouble(averageRating ?: 0.0)
        parcel.writeInt(reviewsCount)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PARCELABLE_KEY = "st.babyli.babylist.CATALOG_ITEM_PARCELABLE"

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogGenericItem> = object : Parcelable.Creator<CatalogGenericItem> {
            // Delegates to the Parcel constructor, so any change to the written fields must be
            // made in both places.
            override fun createFromParcel(parcel: Parcel) = CatalogGenericItem(parcel)
            override fun newArray(size: Int): Array<CatalogGenericItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Every field not read here keeps its default from this(), including variations, attributes
     * and selectedVariationID.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString() ?: ""

        var imageUrl = parcel.readString() ?: ""
        var thumbnailUrl = parcel.readString() ?: ""

        try {
            // Both URLs must parse; if either one fails, the copy has no image and an empty image
            // list.
            genericImageURL = ImageURL(URL(imageUrl), URL(thumbnailUrl))
            imageURLs = listOf(genericImageURL!!)
        } catch (e: MalformedURLException) {
            genericImageURL = null
            imageURLs = arrayListOf()
        }

        priceDisplay = parcel.readString()
        averageRating = parcel.readDouble()
        reviewsCount = parcel.readInt()
        // Gives an empty review list with capacity reviewsCount, not the reviews themselves.
        reviews = ArrayList<CatalogItemReview>(reviewsCount)
        productName = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogGenericItem) return false

        if (id != other.id) return false
        if (attributes != other.attributes) return false
        if (averageRating != other.averageRating) return false
        if (brand != other.brand) return false
        if (colors != other.colors) return false
        if (description != other.description) return false
        if (descriptionURL != other.descriptionURL) return false
        if (genericImageURL != other.genericImageURL) return false
        if (highlight != other.highlight) return false
        if (itemDescription != other.itemDescription) return false
        if (imageURLs != other.imageURLs) return false
        if (isElectronicGiftCard != other.isElectronicGiftCard) return false
        if (isCashFund != other.isCashFund) return false
        if (isFavor != other.isFavor) return false
        // compareTo is used so that msrp NaN equals NaN and 0.0 differs from -0.0, which matches
        // the bit-based Double hashCode used below.
        if (msrp.compareTo(other.msrp) != 0) return false
        if (name != other.name) return false
        if (priceDisplay != other.priceDisplay) return false
        if (productAttributeMap != other.productAttributeMap) return false
        if (productName != other.productName) return false
        if (reviews != other.reviews) return false
        if (reviewsCount != other.reviewsCount) return false
        if (selectedVariationID != other.selectedVariationID) return false
        if (similarItems != other.similarItems) return false
        if (specs != other.specs) return false
        if (sizes != other.sizes) return false
        if (styles != other.styles) return false
        if (summary != other.summary) return false
        if (urlSlug != other.urlSlug) return false
        if (variations != other.variations) return false
        if (videoURLs != other.videoURLs) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with the usual multiply-by-31 scheme, so
     * equal items always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionURL?.hashCode() ?: 0)
        result = 31 * result + (genericImageURL?.hashCode() ?: 0)
        result = 31 * result + (highlight?.hashCode() ?: 0)
        result = 31 * result + (itemDescription?.hashCode() ?: 0)
        result = 31 * result + (imageURLs?.hashCode() ?: 0)
        result = 31 * result + (if (isElectronicGiftCard) 1 else 0)
        result = 31 * result + (if (isCashFund) 1 else 0)
        result = 31 * result + (if (isFavor) 1 else 0)
        result = 31 * result + msrp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (priceDisplay?.hashCode() ?: 0)
        result = 31 * result + productAttributeMap.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + reviewsCount
        result = 31 * result + (selectedVariationID?.hashCode() ?: 0)
        result = 31 * result + (similarItems?.hashCode() ?: 0)
        result = 31 * result + (specs?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        result = 31 * result + (styles?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + urlSlug.hashCode()
        result = 31 * result + (variations?.hashCode() ?: 0)
        result = 31 * result + videoURLs.hashCode()
        return result
    }
}
