/*
 * Holds one store offer for an item and passes it between Android components as a Parcelable. The
 * icon, store name and numeric price are recomputed on each read from the store key and price.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import unnamed.RetailerLookup

data class ItemOffer(
        val id: String? = "",
        val url: String,
        val isEditable: Boolean = false,
        val store: String = "",
        val priceDisplay: PriceDisplay? = null,
        private val storeName: String? = null
) : Parcelable {

    val image: Int
        get() = RetailerLookup.getIconResId(store)

    /**
     * A missing price reads as 0.0 rather than null.
     */
    val priceAsDouble: Double
        get() = priceDisplay?.priceDouble ?: 0.0

    val storeDisplayName: String
        get() {
            // A blank storeName falls back to the lookup by store key, then to the raw key.
            return if (!storeName.isNullOrBlank()) {
                storeName!!
            } else {
                RetailerLookup.domains[store] ?: store
            }
        }

    fun isBabylistOffer(): Boolean {
        // Substring match, so any store key containing either domain counts.
        val lowercaseStore = store.lowercase(Locale.getDefault())
        return lowercaseStore.contains("babylist.com") || lowercaseStore.contains("babyli.st")
    }

    fun isFakeOffer(): Boolean {
        return store == "fake"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(url)
        writeInt(if (isEditable) 1 else 0)
        writeString(store)
        // A 0/1 flag tells createFromParcel whether a nested price follows.
        if (priceDisplay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            priceDisplay.writeToParcel(parcel, flags)
        }
        writeString(storeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOffer> = object : Parcelable.Creator<ItemOffer> {
            override fun createFromParcel(parcel: Parcel) : ItemOffer = ItemOffer(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PriceDisplay.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ItemOffer?> = arrayOfNulls(size)
        }

        /**
         * The count is kept in storeName, so storeDisplayName shows it as text.
         */
        fun additionalOffers(count: Int) = ItemOffer(
            id = "-1",
            url = "",
            isEditable = false,
            storeName = count.toString(),
            store = "fake"
        )
    }
}
