/*
 * Models one registry item as the app holds it: it is built from a server response, passed between
 * screens as a Parcelable, and sent back as the map that toJSON builds. The offer helpers build a
 * primary offer from the item itself and merge it with the server's offers. Edits go out through
 * sendToServer, the reservation methods and the photo methods, which call ApiClient and on success
 * write through Registry.defaultRegistry() to the local database. A pending photo file is kept on
 * the instance and in a companion map keyed by item id, so another instance with the same id still
 * sees it.
 */
package st.babyli.babylist.data.models

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.annotations.SerializedName

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import p.d
import p.f_2
import p.t

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.data.User
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.ImageUploader
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.RegItemEndpoint
import st.babyli.babylist.network.endpoints.ReservationsEndpoint
import st.babyli.babylist.network.responses.AddNextRecommendation
import st.babyli.babylist.network.responses.ImageResponse
import st.babyli.babylist.network.responses.OfferResponse
import st.babyli.babylist.network.responses.RegItemResponse

data class RegItem(
        var id: Int = 0,

        @SerializedName("display_url")
        var affiliateUrl: String? = null,
        var canEnableGroupGift: Boolean = false,
        var categoryId: Int = 0,
        var createdAt: String = "",
        var descriptionUrl: String? = null,
        var groupGiftingDisabledMessage: String? = null,

        @SerializedName("funded_amount")
        var groupGiftFundedAmount: Double = 0.toDouble(),

        @SerializedName("goal_amount")
        var groupGiftGoalAmount: Double = 0.toDouble(),
        @SerializedName("image_urls")
        var imageUrls: ImageResponse? = null,
        var isAvailableOnBabylist: Boolean = false,
        var isActive: Boolean = false,
        var isBabylistProductDiscontinued: Boolean = false,
        var isCashGift: Boolean = false,
        var isCrowdfund: Boolean = false,
        var isFavorite: Boolean = false,
        var itemType: String? = null,
        var neededMessage: String? = null,
        var note: String = "",
        var offers: MutableList<ItemOffer>? = ArrayList(),
        var originalUrl: String? = null,
        @SerializedName("position")
        var row: Int = -1,
        var price: String = "",
        var product: CatalogItem? = null,
        var productId: Int = 0,
        var reservedQuantity: Int = 0,
        var showGroupGiftToggle: Boolean = false,
        var store: String = "",
        var title: String = "",
        var totalQuantity: Int = 0,
        var reservations: MutableList<Reservation>? = ArrayList(),
        var addNextRecommendation: AddNextRecommendation? = null
) : Parcelable {

    // Set by addReservation to the quantity of the latest reservation; it is not a running total.
    private var mNumReservationsChanged: Int = 0
    private var mHasTempImage: Boolean = false
    // Sticky flag: setting the category back to its old id does not clear it.
    private var mCategoryHasChanged: Boolean = false
    private var mReservationStatusHasChanged: Boolean = false
    // Local group-gift flag; isGroupGift() also returns true when itemType is "group_gift", so
    // clearing this flag cannot turn that item type off.
    private var isGroupGift: Boolean = false

    // The getter falls back to the companion cache for this id, and the setter writes the cache
    // first, so setting null also clears the cached file for the id.
    var pendingImage: File? = null
        get() = field ?: getCachedPendingImage(id)
        private set(value) {
            cachePendingImage(id, value)
            field = value
        }

    // Reservations always start empty here, whatever the response holds; offers are converted one
    // by one and product is wrapped only when present.
    constructor(response: RegItemResponse) : this(
            id = response.id,
            affiliateUrl = response.displayUrl,
            canEnableGroupGift = response.canEnableGroupGift,
            categoryId = response.categoryId,
            createdAt = response.createdAt,
            descriptionUrl = response.descriptionUrl,
            groupGiftingDisabledMessage = response.groupGiftingDisabledMessage,
            groupGiftFundedAmount = response.fundedAmount,
            groupGiftGoalAmount = response.goalAmount,
            imageUrls = response.imageUrls,
            isAvailableOnBabylist = response.isAvailableOnBabylist,
            isActive = response.isActive,
            isBabylistProductDiscontinued = response.isBabylistProductDiscontinued,
            isCashGift = response.isCashGift,
            isCrowdfund = response.isCrowdfund,
            isFavorite = response.isFavorite,
            itemType = response.itemType,
            neededMessage = response.neededMessage,
            note = response.note,
            offers = RegItem.convertOffers(response.offers),
            originalUrl = response.originalUrl,
            row = response.position,
            price = response.price,
            product = response.product?.let { CatalogItem(it) },
            productId = response.productId,
            reservedQuantity = response.reservedQuantity ?: 0,
            showGroupGiftToggle = response.showGroupGiftToggle,
            store = response.store,
            title = response.title,
            totalQuantity = response.totalQuantity ?: 0,
            reservations = ArrayList(),
            addNextRecommendation = response.addNextRecommendation
    )

    // Positional arguments follow the primary constructor's order up to itemType. The Parcel
    // constructor uses this as its starting state.
    constructor() : this(0, null, false, 0, "", null, null, 0.0, 0.0, null, false, false, false, false, false, false, null,
            note = "", offers = ArrayList(), originalUrl = null, row = 0, price = "", productId = 0, reservedQuantity = 0,
            showGroupGiftToggle = false, store = "", title = "", totalQuantity = 0, reservations = ArrayList(),
            addNextRecommendation = null)

    // A new ItemOffer is built from this item on every access, so two reads never return the same
    // object.
    private val primaryOffer: ItemOffer
        get() = ItemOffer(this)

    // Only editable offers are sent, and this includes the primary offer when
    // itemOffersWithPrimary adds it.
    private fun offersJSON(): List<HashMap<String, String>> {
        return itemOffersWithPrimary
                .filter { it.isEditable() }
                .map { it.toJSON() }
    }

    fun hasBabylistOffer(): Boolean {
        // An item with no catalog product (productId 0) never counts as having a Babylist offer,
        // whatever its offers say.
        if (this.productId == 0) return false
        return this.itemOffersWithPrimary.any { it.isBabylistOffer() } // Check if there are any Babylist offers for this item.
    }

    // With null or empty offers, a one-element list holding only the primary offer is returned and
    // offers is left as it is.
    val itemOffersWithPrimary: List<ItemOffer>
        get() {
            val itemOffers = this.offers ?: return listOf(primaryOffer)
            if (itemOffers.isEmpty()) {
                return listOf(primaryOffer)
            }
            // When no offer matches the item's store, the primary offer is appended to the offers
            // list itself. Each such read adds another entry until one matches.
            if (!ItemOffer.hasOfferForStore(itemOffers, store)) {
                itemOffers.add(primaryOffer)
            }
            return itemOffers
        }

    fun addItemOffer(offer: ItemOffer) {
        // Copies into a new list and replaces the field, so any list an earlier caller got from
        // offers does not see the added offer.
        val itemOffers = this.offers?.toMutableList() ?: ArrayList()
        itemOffers.add(offer)
        this.offers = itemOffers
    }

    fun removeItemOffer(itemOffer: ItemOffer) {
        // Matches by originalURL and removes only the first match; it does nothing when offers is
        // null or nothing matches.
        val itemOffers = this.offers ?: return
        val offerToRemove = itemOffers.firstOrNull { it.originalURL == itemOffer.originalURL }
        if (offerToRemove != null) {
            itemOffers.remove(offerToRemove)
        }
    }

    // Sums the quantities of the reservations held on this instance; this is separate from
    // reservedQuantity and from reservations().
    val purchasedQuantity: Int
        get() = reservations?.sumBy { it.quantity } ?: 0

    fun canBeAddedToCart(): Boolean {
        // True if any offer qualifies: a Babylist offer needs the item to be available on
        // Babylist, and any other offer must be supported in the cart.
        return this.itemOffersWithPrimary
                .any { (it.isBabylistOffer() && this.isAvailableOnBabylist) || (!it.isBabylistOffer() && it.isSupportedInCart()) }
    }

    // Looks only at the stored offers, so the derived primary offer is never returned here.
    val editableOffer: ItemOffer?
        get() = offers?.firstOrNull { it.isEditable() }

    val priceAsDouble: Double
        get() {
            // An empty price string gives 0.0 without calling the formatter.
            return if (!TextUtils.isEmpty(price))
                CurrencyFormatter.doubleFromString(price)
            else
                0.0
        }

    val quantityNeeded: Int
        get() {
            // A group gift always needs 1. Otherwise at least 1 is returned: total 3 with 1
            // reserved gives 2, and total 2 with 2 reserved gives max(0, 1) = 1.
            return if (!isGroupGift())
                Math.max(this.totalQuantity - this.reservedQuantity, 1)
            else
                1
        }

    // Computed Variables
    val recommendedProducts: List<UniversalProduct>
        get() {
            // Missing recommendations or a missing list both yield an empty list, never null.
            return addNextRecommendation?.recommendedProducts?.map { it.product } ?: emptyList()
        }

    fun isAvailableForReservation(): Boolean {
        var areAvailable = false

        // A totalQuantity of -1 means no limit and is always available. It is the value toJSON
        // sends when totalQuantity is 0.
        if (totalQuantity == -1) {
            areAvailable = true
        } else if (isGroupGift()) {
            // A group gift stays open until it is fully funded: funded 40.0 against goal 50.0 is
            // available, and 50.0 against 50.0 is not.
            areAvailable = this.groupGiftFundedAmount < this.groupGiftGoalAmount
        } else {
            //This item is not a group gift
            areAvailable = this.totalQuantity > this.reservedQuantity
        }
        return areAvailable
    }

    fun showGroupGiftOption(): Boolean {
        return BLConfig.isGroupGiftEnabled() && showGroupGiftToggle
    }

    fun isReserved(): Boolean {
        return !this.isAvailableForReservation()
    }

    fun isEligibleForGroupGift(): Boolean {
        return canEnableGroupGift
    }

    fun isFavor(): Boolean {
        return itemType == "favor"
    }

    fun isCashFund(): Boolean {
        return itemType == "cash_gift" || this.isCashGift || this.isCrowdfund
    }

    fun isExternalRegistry(): Boolean {
        return itemType == "external_registry"
    }

    fun isBabylistGiftCard(): Boolean {
        return itemType == "electronic_gift_card"
    }

    fun isGroupGift(): Boolean {
        return this.isGroupGift || this.itemType == "group_gift"
    }

    fun setGroupGift(isGroupGift: Boolean) {
        this.isGroupGift = isGroupGift
    }

    fun isProduct(): Boolean {
        return itemType == "product"
    }

    fun isNonStandardProduct(): Boolean {
        // Cash funds, crowdfunds, gift cards, external registries and favors are non-standard;
        // every other item type, including null, counts as standard.
        return this.isCashFund() || this.isCrowdfund || this.isBabylistGiftCard() || this.isExternalRegistry() || this.isFavor()
    }

    fun isStandardProduct(): Boolean {
        return !this.isNonStandardProduct()
    }

    fun hasTemporaryImage(): Boolean {
        // mHasTempImage is set by setImageUrl, and pendingImage is set while a photo upload is
        // under way.
        return mHasTempImage || pendingImage != null
    }

    // A missing image yields an empty string rather than null.
    val imageLargeURL: String
        get() = this.imageUrls?.large ?: ""

    val imageThumbURL: String
        get() = this.imageUrls?.thumb ?: ""

    // Reads must follow exactly the order in which writeToParcel writes. Any field not written
    // there keeps its value from the no-argument constructor.
    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString() ?: ""
        note = parcel.readString() ?: ""
        // Booleans travel as the strings "true" and "false", so any other value, including null,
        // reads as false.
        isFavorite = "true" == parcel.readString()
        isGroupGift = "true" == parcel.readString()
        val thumbUrl = parcel.readString() ?: ""
        val largeUrl = parcel.readString() ?: ""
        // Missing URLs become empty strings, so imageUrls is never null after unparcelling.
        imageUrls = ImageResponse(thumbUrl, largeUrl)
        affiliateUrl = parcel.readString()
        originalUrl = parcel.readString()
        price = parcel.readString() ?: ""
        store = parcel.readString() ?: ""
        itemType = parcel.readString()
        totalQuantity = parcel.readInt()
        reservedQuantity = parcel.readInt()
        categoryId = parcel.readInt()
        groupGiftingDisabledMessage = parcel.readString()
        groupGiftFundedAmount = parcel.readDouble()
        groupGiftGoalAmount = parcel.readDouble()

        val reservationList = ArrayList<Reservation>()
        parcel.readList(reservationList, Reservation::class.java.classLoader)
        reservations = reservationList

        val offerList = ArrayList<ItemOffer>()
        parcel.readList(offerList, ItemOffer::class.java.classLoader)
        offers = offerList
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(note)
        dest.writeString(if (isFavorite) "true" else "false")
        // This writes isGroupGift(), so an item that is a group gift only by its itemType comes
        // back with the local flag set.
        dest.writeString(if (isGroupGift()) "true" else "false")
        dest.writeString(this.imageUrls?.thumb)
        dest.writeString(this.imageUrls?.large)
        dest.writeString(affiliateUrl)
        dest.writeString(originalUrl)
        dest.writeString(price)
        dest.writeString(store)
        dest.writeString(itemType)
        dest.writeInt(totalQuantity)
        dest.writeInt(reservedQuantity)
        dest.writeInt(categoryId)
        dest.writeString(groupGiftingDisabledMessage)
        dest.writeDouble(groupGiftFundedAmount)
        dest.writeDouble(groupGiftGoalAmount)
        dest.writeList(reservations?.toList() ?: listOf())
        // Writes the merged offers, so the primary offer may be added to offers as a side effect
        // and is read back on the other side as a stored offer.
        dest.writeList(itemOffersWithPrimary.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads reservations from the registry for this id, not from the reservations field.
    fun reservations(): List<Reservation> {
        return Registry.defaultRegistry().getReservationsForRegItem(this.id)
    }

    fun setCategoryID(categoryID: Int) {
        // The change flag is set only when the id actually differs; the new id is stored either
        // way.
        if (this.categoryId != categoryID) {
            mCategoryHasChanged = true
        }
        categoryId = categoryID
    }

    // A null reservation is ignored with no side effects. A non-null one must have a non-null
    // name.
    fun addReservation(reservation: Reservation?) {
        if (reservation != null) {
            this.mReservationStatusHasChanged = true
            // This is the quantity added by this reservation. For example, a quantity of 2
            // with 1 already reserved gives 2.
            this.mNumReservationsChanged = reservation.quantity

            reservations?.add(reservation)
            reservedQuantity += reservation.quantity

            // The name is compared case-insensitively using the default locale; a match gets the
            // cached user's email and is marked purchased.
            if (reservation.name!!.toLowerCase(Locale.getDefault()) == "reserved by you") {
                reservation.email = User.cachedUser().email
                reservation.purchased = true
            }

            // The reservation is saved first, and then the updated item with its new
            // reservedQuantity.
            Registry.defaultRegistry().addNewReservationToDatabase(reservation, this.id)
            Registry.defaultRegistry().updateItemForLocalDatabase(this)
        }
    }

    fun setImage(photo: File?) {
        // The pending image is set before the upload starts, so hasTemporaryImage() stays true
        // until the upload call ends.
        pendingImage = photo
        updatePhoto(photo)
    }

    fun removeImage() {
        removePhoto()
    }

    fun setImageUrl(imageUrl: String?) {
        // A null URL is stored as an empty string; the item is then flagged as having a temporary
        // image and saved locally without any server call.
        val urls = ImageResponse(imageUrl ?: "")
        this.imageUrls = urls
        this.mHasTempImage = true
        Registry.defaultRegistry().updateItemForLocalDatabase(this)
    }

    // Map values are mixed: booleans, doubles, strings and the list of offer maps. Quantities and
    // ids are sent as strings.
    fun toJSON(sendPosition: Boolean = false): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["title"] = title
        data["note"] = note
        data["is_favorite"] = isFavorite
        data["is_group_gift"] = isGroupGift()
        data["price"] = price
        data["store"] = store
        data["original_url"] = originalUrl ?: ""
        data["item_type"] = itemType ?: ""
        data["goal_amount"] = groupGiftGoalAmount

        // A quantity of 0 is sent as "-1", the same value isAvailableForReservation treats as
        // unlimited.
        if (this.totalQuantity == 0) {
            data["total_quantity"] = "-1"
        } else {
            data["total_quantity"] = this.totalQuantity.toString()
        }

        data["category_id"] = categoryId.toString()

        if (sendPosition) {
            // Position is sent only when the caller asks for it and the row is set; the default -1
            // is skipped.
            if (row >= 0) {
                data["row"] = row.toString()
            }
        }

        // While a temporary image exists, img_url is left out so the server keeps its current
        // image. Otherwise the large URL is sent, or an empty string when there is no image.
        if (!this.hasTemporaryImage()) {
            if (this.imageLargeURL.isEmpty() && this.imageThumbURL.isEmpty()) {
                data["img_url"] = ""
            } else {
                data["img_url"] = this.imageLargeURL
            }
        }

        data["offers"] = offersJSON()

        return data
    }

    fun sendToServer() {
        sendToServer(false)
    }

    fun sendToServer(callback: f_2<RegItemEndpoint>?) {
        sendToServer(false, callback)
    }

    fun sendToServer(callback: ResultCallback?) {
        sendToServer(false, simpleCallback = callback)
    }

    // The update broadcast goes out before the request, so listeners react before the server has
    // answered.
    fun sendToServer(sendPosition: Boolean = false, regItemCallback: f_2<RegItemEndpoint>? = null, simpleCallback: ResultCallback? = null) {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(Intent(REGISTRY_ITEM_UPDATED))

        ApiClient.getApi().updateRegItem(id, toJSON(sendPosition)).d(object : ApiCallback<RegItemEndpoint>() {
            override fun onFailure(call: d<RegItemEndpoint>, throwable: Throwable) {
                super.onFailure(call, throwable)
                regItemCallback?.onFailure(call, throwable)
                simpleCallback?.onFailure()
            }

            override fun onResponse(call: d<RegItemEndpoint>, response: t<RegItemEndpoint>) {
                super.onResponse(call, response)
                // When response.e() is false only simpleCallback hears of it; regItemCallback is
                // called on failure and when e() is true.
                if (response.e()) {
                    val item = response.a()
                    if (item != null) {
                        val regItem = item.regItem
                        if (regItem != null) {
                            // The local database gets the item returned by the server, not this
                            // instance.
                            Registry.defaultRegistry().updateItemForLocalDatabase(regItem)
                        }
                    }
                    regItemCallback?.onResponse(call, response)
                    simpleCallback?.onSuccess()
                } else {
                    simpleCallback?.onFailure()
                }
            }
        })
    }

    fun sendReservationToServer(giftGiverName: String?, quantity: Int?, callback: ApiCallback<ReservationsEndpoint>) {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(Intent(REGISTRY_ITEM_UPDATED))
        // Both giftGiverName and quantity must be non-null, or this throws before any request is
        // made.
        ApiClient.getApi().createReservation(
                id, giftGiverName!!, quantity!!).d(callback)
    }

    private fun uploadPhotoToBabylist(url: String?, callback: ResultCallback?) {
        // A null or blank URL returns at once and the callback is never called.
        if (!url.isNullOrBlank()) {
            imageUrls = ImageResponse(url!!)
            val data = this.toJSON()
            // Set here because toJSON leaves img_url out while pendingImage is set, which setImage
            // ensures.
            data["img_url"] = url

            ApiClient.getApi().updateRegItem(id, data).d(object : ApiCallback<RegItemEndpoint>() {
                override fun onFailure(call: d<RegItemEndpoint>, throwable: Throwable) {
                    super.onFailure(call, throwable)
                    // pendingImage is cleared whether the update fails or succeeds, which also
                    // clears the cached file for this id.
                    pendingImage = null
                    callback?.onFailure()
                }

                override fun onResponse(call: d<RegItemEndpoint>, response: t<RegItemEndpoint>) {
                    super.onResponse(call, response)
                    pendingImage = null
                    // This saves this instance, which now holds the new image URL, and not the
                    // server's copy.
                    Registry.defaultRegistry().updateItemForLocalDatabase(this@RegItem)
                    callback?.onSuccess()
                }
            })
        }
    }

    private fun updatePhoto(photo: File?, callback: ResultCallback? = null) {
        // The upload result string is passed on as the image URL; an upload failure only reaches
        // the callback and leaves pendingImage set.
        ImageUploader.upload(photo, object : ImageUploader.UploadCallback {
            override fun onUploadFailure() {
                callback?.onFailure()
            }

            override fun onUploadSuccess(result: String) {
                uploadPhotoToBabylist(result, callback)
            }
        })
    }

    private fun removePhoto(callback: ResultCallback? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // The local image is cleared before the request, so it stays cleared even if the
            // request fails. Only img_url is sent.
            imageUrls = ImageResponse("")
            ApiClient.getApi().updateRegItem(id, mapOf("img_url" to "")).d(object : ApiCallback<RegItemEndpoint>() {
                override fun onFailure(call: d<RegItemEndpoint>, throwable: Throwable) {
                    super.onFailure(call, throwable)
                    pendingImage = null
                    callback?.onFailure()
                }

                override fun onResponse(call: d<RegItemEndpoint>, response: t<RegItemEndpoint>) {
                    super.onResponse(call, response)
                    pendingImage = null
                    callback?.onSuccess()
                }
            })

        }
    }

    fun markAsPurchased(quantity: Int, callback: ResultCallback?) {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(Intent(REGISTRY_ITEM_UPDATED))
        // An empty giver name is sent. Reserved quantity changes locally only through
        // addReservation, when the response carries a reservation.
        ApiClient.getApi().createReservation(this.id, "", quantity).d(object : ApiCallback<ReservationsEndpoint>() {
            override fun onFailure(call: d<ReservationsEndpoint>, throwable: Throwable) {
                super.onFailure(call, throwable)
                callback?.onFailure()
            }

            override fun onResponse(call: d<ReservationsEndpoint>, response: t<ReservationsEndpoint>) {
                super.onResponse(call, response)
                if (response.e()) {
                    val reservation = response.a()?.reservation
                    // If e() is true but there is no reservation, the callback still reports
                    // success and nothing local changes.
                    if (reservation != null) {
                        this@RegItem.addReservation(reservation)
                    }
                    callback?.onSuccess()
                    return
                }
                callback?.onFailure()
            }
        })
    }

    fun categoryHasChanged(): Boolean {
        return mCategoryHasChanged
    }

    fun numberOfReservationsChanged(): Int {
        return mNumReservationsChanged
    }

    fun reservationStatusHasChanged(): Boolean {
        return mReservationStatusHasChanged
    }

    /**
     * @return Indicates whether an item has recommendations for the Add Next feature.
     */
    fun hasAddNextRecommendations(): Boolean {
        return recommendedProducts.isNotEmpty()
    }

    companion object {

        const val PARCELABLE_KEY = "st.babyli.babylist.REGISTRY_ITEM_PARCELABLE"
        const val REGISTRY_ITEM_UPDATED = "st.babyli.babylist.REGISTRY_ITEM_UPDATED"
        const val REGISTRY_ITEM_ID = "st.babyli.babylist.REGISTRY_ITEM_ID"
        /**
         * Shared by all instances and keyed by item id. Entries are set to null rather than
         * removed, so keys stay in the map.
         */
        private val cachedFiles: MutableMap<Int, File?> = LinkedHashMap()

        fun cachePendingImage(regItemId: Int, file: File?) {
            cachedFiles[regItemId] = file
        }

        fun getCachedPendingImage(regItemId: Int): File? {
            return cachedFiles[regItemId]
        }

        /**
         * A null input gives an empty mutable list, never null.
         */
        fun convertOffers(itemOffers: List<OfferResponse>?): MutableList<ItemOffer> {
            val offers = mutableListOf<ItemOffer>()
            itemOffers?.forEach { offers.add(ItemOffer(it)) }
            return offers
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RegItem> = object : Parcelable.Creator<RegItem> {
            override fun createFromParcel(source: Parcel): RegItem {
                return RegItem(source)
            }

            override fun newArray(size: Int): Array<RegItem?> {
                return arrayOfNulls<RegItem>(size)
            }
        }
    }
}
