/*
 * Models a gift reservation held against a registry item, built from a network response or a
 * Parcel, and handles cancelling it through the API and removing it from the local database. The
 * companion object syncs all reservations: it fetches them, replaces the local copies off the main
 * thread, and records a process-wide sync time that a two-minute staleness check reads. It also
 * loads the stored reservations, groups them by gift giver and orders the groups by date or name.
 * syncReservations sets the sync time and fills the local store that shouldSyncReservations and
 * reservationsByGiftGiver later read.
 */
package st.babyli.babylist.data.models

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import p.Call
import p.Response
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.DateHelper
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.ReservationsEndpoint
import st.babyli.babylist.network.responses.ReservationResponse
import st.babyli.babylist.network.responses.TrackingInfo
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Reservation(
    var id: Int = 0,
    var displayTitle: String = "",
    var email: String = "",
    var giftAmount: Double = 0.toDouble(),
    var isGroupGiftContribution: Boolean = false,
    var isPurchased: Boolean = false,
    var lastReminderSentAt: String? = "",
    var name: String = "",
    var note: String? = "",
    var orderNumber: String? = "",
    var purchasedAt: String? = "",
    var quantity: Int = 0,
    var regItem: RegItem? = null,
    var reservationDatetime: String = "",
    var storeName: String? = "",
    var trackingInfos: List<TrackingInfo>? = null
) : Parcelable {
    /**
     * Set only by the init block, from a regItem passed to the primary constructor; the secondary
     * constructors call this() with no regItem, and later assignments to regItem do not update it.
     */
    var regItemId: Int? = null

    init {
        regItem?.id?.let { regItemId = it }
    }

    /**
     * Null trackingInfos gives an empty list, so callers never need a null check.
     */
    val validTrackingInfo: List<TrackingInfo>
        get() {
            return trackingInfos?.filter { it.isValid() } ?: emptyList()
        }

    /**
     * Elvis binds tighter than &&, so this reads as not purchased, not a group gift contribution,
     * and an active item, where a null regItem counts as active; for example, an unpurchased plain
     * reservation with no regItem can be cancelled.
     */
    val canBeCancelled: Boolean
        get() {
            return !this.isPurchased && !this.isGroupGiftContribution && this.regItem?.isActive() ?: true
        }

    /**
     * Case-insensitive substring match on the store name; a null store name or an unpurchased
     * reservation gives false.
     */
    fun purchasedFromBabylist(): Boolean {
        return this.isPurchased && (this.storeName?.lowercase(Locale.getDefault())?.contains("babylist") ?: false)
    }

    /**
     * A null or blank purchasedAt yields null without calling the parser.
     */
    fun getPurchasedDate(): Date? {
        return if (!(purchasedAt ?: "").isBlank()) DateHelper.parseDate(purchasedAt, true) else null
    }

    fun getReservationDate(): Date? {
        return if (reservationDatetime.isNotBlank()) DateHelper.parseDate(reservationDatetime, true) else null
    }

    /**
     * On a successful HTTP response the reservation is deleted locally before onSuccess runs, so
     * the callback sees the updated store; a non-success status and a transport failure both end
     * in onFailure.
     */
    fun unreserve(callback: ResultCallback? = null) {
        val apiCall: Call<Void> = ApiClient.getInstance().deleteReservation(this)
        apiCall.enqueue(object : ApiCallback<Void>() {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    Registry.defaultRegistry().deleteReservationFromLocalDatabase(this@Reservation)
                    callback?.onSuccess()
                } else {
                    callback?.onFailure()
                }
            }
            override fun onFailure(call: Call<Void>, t: Throwable) {
                super.onFailure(call, t)
                callback?.onFailure()
            }
        })
    }

    /**
     * Fields that are nullable in the response fall back to 0, false or "" here.
     * reservationDatetime is not copied, so it stays "" and getReservationDate returns null for
     * objects built this way.
     */
    constructor(response: ReservationResponse) : this() {
        this.id = response.id
        this.displayTitle = response.displayTitle
        this.email = response.email
        this.giftAmount = response.giftAmount ?: 0.0
        this.isGroupGiftContribution = response.isGroupGiftContribution ?: false
        this.isPurchased = response.isPurchased
        this.lastReminderSentAt = response.lastReminderSentAt
        this.name = response.name
        this.note = response.note
        this.orderNumber = response.orderNumber ?: ""
        this.quantity = response.quantity ?: 0
        this.purchasedAt = response.purchasedAt
        this.storeName = response.storeName ?: ""
        this.regItem = response.regItem
        this.trackingInfos = response.trackingInfos
    }

    // region Parcelable
    override fun describeContents(): Int { return 0 }

    /**
     * The write order must match the read order in the Parcel constructor exactly. regItem,
     * storeName, lastReminderSentAt and trackingInfos are not written, so an unparcelled copy has
     * their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.displayTitle)
        dest.writeString(this.name)
        dest.writeInt(this.quantity)
        dest.writeString(this.reservationDatetime)
        dest.writeString(this.email)
        dest.writeString(this.note)
        dest.writeString(this.orderNumber)
        dest.writeDouble(this.giftAmount)
        dest.writeInt(if (this.isGroupGiftContribution) 1 else 0)
        dest.writeInt(if (this.isPurchased) 1 else 0)
        dest.writeString(this.purchasedAt)
    }

    /**
     * A null string written for note, orderNumber or purchasedAt comes back as "", and booleans
     * travel as the ints 1 and 0.
     */
    private constructor(source: Parcel) : this() {
        this.id = source.readInt()
        this.displayTitle = source.readString() ?: ""
        this.name = source.readString() ?: ""
        this.quantity = source.readInt()
        this.reservationDatetime = source.readString() ?: ""
        this.email = source.readString() ?: ""
        this.note = source.readString() ?: ""
        this.orderNumber = source.readString() ?: ""
        this.giftAmount = source.readDouble()
        this.isGroupGiftContribution = source.readInt() == 1
        this.isPurchased = source.readInt() == 1
        this.purchasedAt = source.readString() ?: ""
    }

    companion object {
        private const val TAG = "RESERVATION"
        const val PARCELABLE_KEY = "st.babyli.reservation"
        @JvmField val CREATOR: Parcelable.Creator<Reservation> = object : Parcelable.Creator<Reservation> {
            override fun createFromParcel(source: Parcel): Reservation {
                return Reservation(source)
            }

            override fun newArray(size: Int): Array<Reservation?> {
                return arrayOfNulls(size)
            }
        }
        // endregion

        // region Reservation syncing
        // Cache is stale after 2 minutes
        private fun isCacheStale(): Boolean {
            // Until a sync has succeeded in this process, the cache is always stale.
            if (syncedAt == null) {
                return true
            }

            val now = Calendar.getInstance()
            now.add(Calendar.MINUTE, -2)

            // Stale when the last sync is more than two minutes old; for example, a sync at
            // 10:00:00 compared at 10:02:01 falls before the 10:00:01 threshold.
            return syncedAt!!.before(now)
        }

        /**
         * Shared by the whole process, and set as soon as a successful response arrives, before
         * the database write has finished.
         */
        private var syncedAt: Calendar? = null

        fun shouldSyncReservations(): Boolean {
            return Registry.defaultRegistry().getAllReservations().isEmpty() || isCacheStale()
        }

        /**
         * Does nothing, and never calls the callback, when the default registry is not valid. With
         * retryOnFailure set, one failed attempt triggers a single retry with retrying turned off,
         * so at most two requests are made.
         */
        fun syncReservations(callback: ResultCallback?, retryOnFailure: Boolean) {
            if (Registry.defaultRegistry().isValid()) {
                val call = ApiClient.getInstance().getReservations()
                call.enqueue(object : ApiCallback<ReservationsEndpoint>() {
                    override fun onResponse(call: Call<ReservationsEndpoint>, response: Response<ReservationsEndpoint>) {
                        if (response.isSuccessful) {
                            // Local reservations are cleared and then refilled on the IO
                            // dispatcher, and the callback runs on Main only after both steps
                            // finish.
                            syncedAt = Calendar.getInstance()
                            CoroutineScope(Dispatchers.IO).launch {
                                val registry = Registry.defaultRegistry()
                                registry.clearLocalReservations()
                                response.body()?.reservations?.let { Registry.defaultRegistry().addReservationsToDatabase(it) }

                                val reservationCount = response.body()?.reservations?.size ?: 0
                                Log.i(TAG, "Reservation sync complete - $reservationCount reservations!")

                                callback?.let {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        it.onSuccess()
                                    }
                                }
                            }
                        } else {
                            if (retryOnFailure) {
                                syncReservations(callback, false)
                            } else {
                                callback?.onFailure()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ReservationsEndpoint>, t: Throwable) {
                        if (retryOnFailure) {
                            syncReservations(callback, false)
                        } else {
                            // The base failure handling runs only on the final attempt, not on a
                            // failure that is about to be retried.
                            super.onFailure(call, t)
                            callback?.onFailure()
                        }
                    }
                })
            }
        }

        /**
         * Loads reservations joined with their items on IO, then groups them under the key
         * "name+email", so the same name with different emails forms separate groups.
         */
        suspend fun reservationsByGiftGiver(sortOption: Int = SORT_OPTIONS.NEWEST_OLDEST.ordinal): Map<String, List<Reservation>> {
            val asyncResponse = CoroutineScope(Dispatchers.IO).async {
                Registry.defaultRegistry().getAllReservationsWithRegItemsAsync()
            }

            val reservationsWithRegItems = asyncResponse.await()
            val map = HashMap<String, MutableList<Reservation>>()

            reservationsWithRegItems.forEach {
                val giftReservation = it.reservation

                // A reservation without its own regItem takes the one loaded with it from the
                // join.
                if (giftReservation.regItem == null) {
                    giftReservation.regItem = it.regItem
                }

                val key = "${giftReservation.name}+${giftReservation.email}"
                map[key] = ((map[key] ?: listOf()) + giftReservation).toMutableList()
            }

            // Expects every reservation to have a parseable non-blank reservationDatetime, since
            // the date sorts use !!. Newest-first orders groups by each group's latest date,
            // descending, and oldest-first by each group's earliest date. The name sorts use the
            // lowercased name of a group's first reservation. toMap keeps the sorted order, and
            // any other value throws.
            return when (sortOption) {
                SORT_OPTIONS.NEWEST_OLDEST.ordinal -> map.toList().sortedBy { (_, reservations) ->
                    reservations.maxByOrNull { it.getReservationDate()!! }!!.getReservationDate()
                }.reversed().toMap()
                SORT_OPTIONS.OLDEST_NEWEST.ordinal -> map.toList().sortedBy { (_, reservations) ->
                    reservations.minByOrNull { it.getReservationDate()!! }!!.getReservationDate()
                }.toMap()
                SORT_OPTIONS.NAME_AZ.ordinal -> map.toList().sortedBy { (_, reservations) ->
                    reservations.first().name.lowercase(Locale.getDefault())
                }.toMap()
                SORT_OPTIONS.NAME_ZA.ordinal -> map.toList().sortedBy { (_, reservations) ->
                    reservations.first().name.lowercase(Locale.getDefault())
                }.reversed().toMap()
                else -> throw IllegalArgumentException("Invalid Reservation sort option: $sortOption")
            }
        }

        /**
         * Callers pass these values as ordinals, so reordering the constants changes what each
         * integer means.
         */
        enum class SORT_OPTIONS {
            NEWEST_OLDEST, OLDEST_NEWEST, NAME_AZ, NAME_ZA
        }
        // endregion
    }
}
