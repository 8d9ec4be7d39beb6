/*
 * Holds one store offer for an item (store key, affiliate and original URLs, price, editability)
 * and builds it from several API response shapes, a registry item, or raw JSON. Each construction
 * path fills the same primary constructor, so the derived properties work the same way whatever
 * the source. The companion's lookup tables turn the store key into a logo resource and a readable
 * name. Cart routing depends on the store key and on BLConfig's supported-store set. The offer can
 * be written back out as a string map or passed through a Parcel.
 */
package st.babyli.babylist.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject
import st.babyli.babylist.R
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.helpers.JSONUtils
import st.babyli.babylist.network.responses.OfferResponse
import st.babyli.babylist.network.responses.OfferV3Response
import java.util.HashMap
import java.util.Locale

/**
 * The defaults let ItemOffer() be built with no arguments, as additionalOffers does. Equality and
 * copy cover all seven constructor properties.
 */
data class ItemOffer constructor(
        var id: String? = "",
        @SerializedName("display_url")
        var affiliateURL: String = "",
        var isEditable: Boolean = false,
        @SerializedName("original_url")
        var originalURL: String = "",
        var price: String? = "",
        var store: String = "",
        var storeName: String? = "") : Parcelable {

    /**
     * Null URLs become "" and the numeric id becomes a string or null. storeName keeps its ""
     * default, so storeDisplayName falls back to the lookup table.
     */
    constructor(response: OfferResponse) : this(
            id = response.id?.toString(),
            affiliateURL = response.displayUrl.orEmpty(),
            isEditable = response.isEditable,
            originalURL = response.originalUrl.orEmpty(),
            price = response.price,
            store = response.store
    )

    /**
     * The V3 response carries a single url, which fills both URL fields. Editing is always off and
     * the numeric price is turned into a string.
     */
    constructor(response: OfferV3Response) : this(
            id = response.id?.toString(),
            affiliateURL = response.url.orEmpty(),
            isEditable = false,
            originalURL = response.url.orEmpty(),
            price = response.price?.toString(),
            store = response.store,
            storeName = response.storeDisplayName
    )

    /**
     * These offers never have an id. A missing price is formatted as though it were 0.0 rather
     * than being left null.
     */
    constructor(response: UniversalOfferResponse) : this(
            id = null,
            affiliateURL = response.affiliateUrl.orEmpty(),
            isEditable = false,
            originalURL = response.url,
            price = CurrencyFormatter.format(response.price ?: 0.0),
            store = response.store,
            storeName = response.storeName
    )

    /**
     * storeName comes from storeDisplayNameMap and is null for any store not in that table.
     * storeDisplayName then falls back to the raw store key.
     */
    constructor(registryItem: RegItem) : this(
            id = null,
            affiliateURL = registryItem.affiliateUrl.orEmpty(),
            isEditable = false,
            originalURL = registryItem.originalUrl.orEmpty(),
            price = registryItem.price,
            store = registryItem.store,
            storeName = storeDisplayNameMap[registryItem.store]
    )

    /**
     * Only "store" is read with getString, so a missing store key throws JSONException. The other
     * keys use opt* reads and do not throw when absent. is_editable defaults to true when missing,
     * unlike every other constructor, which sets false.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
            id = jsonObject.optString("id"),
            affiliateURL = JSONUtils.parseNullableString(jsonObject.optString("display_url")),
            isEditable = jsonObject.optBoolean("is_editable", true),
            originalURL = JSONUtils.parseNullableString(jsonObject.optString("original_url")),
            price = JSONUtils.parseNullableString(jsonObject.optString("price")),
            store = JSONUtils.parseNullableString(jsonObject.getString("store"))
    )

    companion object {
        const val PARCELABLE_KEY = "st.babyli.data.item_offer"

        // Lookups use the exact, case-sensitive store key. "fake" is the store given to
        // placeholders from additionalOffers, so those placeholders show offer_unknown.
        val storeImage = mapOf(
            "adenandanais.com" to R.drawable.offer_aden_anais,
            "amazon.com" to R.drawable.offer_amazon,
            "babiesrus.com" to R.drawable.offer_babies_r_us,
            "babyearth.com" to R.drawable.offer_babyearth,
            "babylist.com" to R.drawable.offer_babylist,
            "buybuybaby.com" to R.drawable.offer_bbb,
            "bedbathandbeyond.com" to R.drawable.offer_bed_bath,
            "bestbuy.com" to R.drawable.offer_best_buy,
            "carters.com" to R.drawable.offer_carters,
            "crateandbarrel.com" to R.drawable.offer_crate_barrel,
            "crateandbarrel.com/kids" to R.drawable.offer_crate_kids,
            "diapers.com" to R.drawable.offer_diapers,
            "etsy.com" to R.drawable.offer_etsy,
            "fake" to R.drawable.offer_unknown,
            "gap.com" to R.drawable.offer_gap,
            "giggle.com" to R.drawable.offer_giggle,
            "hm.com" to R.drawable.offer_h_m,
            "honest.com" to R.drawable.offer_honest,
            "ikea.com" to R.drawable.offer_ikea,
            "indigo.com" to R.drawable.offer_indigo,
            "jet.com" to R.drawable.offer_jet,
            "kohls.com" to R.drawable.offer_kohls,
            "littleunicorn.com" to R.drawable.offer_little_unicorn,
            "mbeans.com" to R.drawable.offer_magic_beans,
            "nordstrom.com" to R.drawable.offer_nordstrom,
            "potterybarnkids.com" to R.drawable.offer_pbkids,
            "spearmintlove.com" to R.drawable.offer_spearmint_love,
            "staging.babylist.com" to R.drawable.offer_babylist,
            "staging2.babylist.com" to R.drawable.offer_babylist,
            "staging3.babylist.com" to R.drawable.offer_babylist,
            "staging4.babylist.com" to R.drawable.offer_babylist,
            "staging5.babylist.com" to R.drawable.offer_babylist,
            "staging6.babylist.com" to R.drawable.offer_babylist,
            "target.com" to R.drawable.offer_target,
            "unknown" to R.drawable.offer_unknown,
            "walmart.com" to R.drawable.offer_walmart,
            "wayfair.com" to R.drawable.offer_wayfair
    )

    // @JvmField exposes CREATOR as a static field, which is where Android looks when it rebuilds
    // Parcelables.
    @JvmField
    val CREATOR: Parcelable.Creator<ItemOffer> = object : Parcelable.Creator<ItemOffer> {
        override fun createFromParcel(parcel: Parcel): ItemOffer {
            return ItemOffer(parcel)
        }

        override fun newArray(size: Int): Array<ItemOffer?> {
            return arrayOfNulls(size)
        }
    }

    // This table is consulted by the RegItem constructor and by the storeDisplayName fallback.
    // Matching is exact, and some keys, such as "handm", are not domains.
    val storeDisplayNameMap = mapOf(
        "albeebaby.com" to "Albee Baby",
        "amazon.com" to "Amazon",
        "amazon.ca" to "Amazon CA",
        "adenandanais.com" to "Aden & Anais",
        "babiesrus.com" to "Babies R Us",
        "babylist.com" to "Babylist",
        "bedbathandbeyond.com" to "Bed Bath & Beyond",
        "bestbuy.com" to "Best Buy",
        "buybuybaby.com" to "Buy Buy Baby",
        "carters.com" to "Carters",
        "crateandbarrel.com/kids" to "Crate Kids",
        "crateandbarrel.com" to "Crate & Barrel",
        "cratekids" to "Crate Kids",
        "diapers.com" to "Diapers",
        "etsy.com" to "Etsy",
        "gap.com" to "Gap",
        "giggle.com" to "Giggle",
        "handm" to "H&M",
        "honest.com" to "The Honest Co.",
        "ikea.com" to "Ikea",
        "indigo.com" to "Indigo",
        "jet.com" to "Jet",
        "kohls.com" to "Kohls",
        "littleunicorn" to "Little Unicorn",
        "landofnod.com" to "Nod",
        "mbeans.com" to "Magic Beans",
        "nordstrom.com" to "Nordstroms",
        "oshkosh.com" to "OshKoshB'gosh",
        "potterybarnkids.com" to "Pottery Barn Kids",
        "skiphop.com" to "Skip*Hop",
        "spearmintlove.com" to "Spearmint Love",
        "staging5.babylist.com" to "Babylist",
        "target.com" to "Target",
        "walmart.com" to "Walmart",
        "wayfair.com" to "Wayfair",
        "well.ca" to "Well"
    )

    // Builds a placeholder that stands for count further offers. The count goes into storeName, so
    // for count 3 storeDisplayName returns "3", while isFakeOffer is true and image resolves to
    // offer_unknown.
    fun additionalOffers(count: Int): ItemOffer {
        val offer = ItemOffer()
        offer.id = "-1"
        offer.store = "fake"
        offer.storeName = count.toString()
        return offer
    }

    // Matches either the raw key or the resolved name. For an offer with store "amazon.com" and a
    // blank storeName, both "amazon.com" and "Amazon" match. An empty list gives false.
    fun hasOfferForStore(offerList: List<ItemOffer>, store: String) = offerList.any {
        it.store == store || it.storeDisplayName == store
    }
    }

    /**
     * Stores with no entry in the table get the generic offer_unknown drawable.
     */
    val image: Int
        get() = storeImage[store] ?: R.drawable.offer_unknown

    /**
     * An affiliate URL that is blank or only whitespace falls back to originalURL, which may
     * itself be "".
     */
    val preferredUrl: String
        get() = if (affiliateURL.isNotBlank()) affiliateURL else originalURL

    val priceAsDouble: Double?
        get() = CurrencyFormatter.doubleFromString(price)

    /**
     * The Babylist check runs before the Amazon check. A store listed in cartSupportedStores that
     * is neither Babylist nor Amazon still gets null.
     */
    val respectiveCart: Cart?
        get() = if (!isSupportedInCart()) {
            null
        } else if (isBabylistOffer()) {
            CartController.get().babylistCart
        } else if (isAmazonOffer()) {
            CartController.get().amazonCart
        } else {
            null
        }

    /**
     * A non-blank storeName wins. Otherwise the table is consulted, and then the raw key:
     * "amazon.com" gives "Amazon", while "example.com" gives "example.com".
     */
    val storeDisplayName: String
        get() = if (!storeName.isNullOrBlank()) {
            storeName as String
        } else storeDisplayNameMap[store]
                ?: store

    /**
     * This is a substring test, so "smile.amazon.com" counts but "amazon.ca" does not.
     */
    fun isAmazonOffer(): Boolean {
        val convertedStore = store.toLowerCase(Locale.getDefault())
        return convertedStore.contains("amazon.com")
    }

    /**
     * The substring test also catches staging hosts such as "staging3.babylist.com".
     */
    fun isBabylistOffer(): Boolean {
        val convertedStore = store.toLowerCase(Locale.getDefault())
        return convertedStore.contains("babylist.com")
                || convertedStore.contains("babyli.st")
    }

    /**
     * Exact and case-sensitive, matching the key that additionalOffers sets.
     */
    fun isFakeOffer(): Boolean {
        return store == "fake"
    }

    /**
     * Babylist stores qualify whether or not they are in the config set. Any other store must
     * appear in it exactly.
     */
    fun isSupportedInCart(): Boolean {
        return isBabylistOffer() || BLConfig.cartSupportedStores.contains(store)
    }

    /**
     * The store is written under "store_title", not "store", which is the key the JSONObject
     * constructor reads. isEditable becomes the string "true" or "false".
     */
    fun toJSON(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["id"] = id
        map["display_url"] = affiliateURL
        map["original_url"] = originalURL
        map["price"] = price
        map["store_title"] = store
        map["is_editable"] = isEditable.toString()
        return map
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the private Parcel constructor. isEditable is stored as a
     * byte, 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(affiliateURL)
        out.writeString(originalURL)
        out.writeString(price)
        out.writeString(store)
        out.writeByte((if (isEditable) 1 else 0).toByte())
    }

    // Reads the values in the order writeToParcel writes them
    private constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            affiliateURL = parcel.readString().orEmpty(),
            originalURL = parcel.readString().orEmpty(),
            price = parcel.readString().orEmpty(),
            store = parcel.readString().orEmpty(),
            isEditable = parcel.readByte() != 0.toByte()
    )
}
