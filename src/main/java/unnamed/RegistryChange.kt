package unnamed

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.ReplacedRegItem

/**
 * Each subtype parcels only its payload with no type tag, so a reader must already know which
 * subtype's CREATOR to use.
 */
interface RegistryChange : NavEventMarker {

    data class Added(val item: RegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The parcel layout is exactly RegItem's, so createFromParcel must read it back with
         * RegItem.CREATOR and nothing else.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Added> = object : Parcelable.Creator<Added> {
                override fun createFromParcel(parcel: Parcel): Added = Added(RegItem.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<Added?> = arrayOfNulls(size)
            }
        }
    }

    data class AddedToCart(val item: RegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AddedToCart> = object : Parcelable.Creator<AddedToCart> {
                override fun createFromParcel(parcel: Parcel): AddedToCart = AddedToCart(RegItem.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<AddedToCart?> = arrayOfNulls(size)
            }
        }
    }

    data class Edited(val item: RegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Edited> = object : Parcelable.Creator<Edited> {
                override fun createFromParcel(parcel: Parcel): Edited = Edited(RegItem.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<Edited?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the id, not the item, so a reader of this change cannot get the removed item's
     * fields from it.
     */
    data class Removed(val itemId: Int) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        /**
         * A single int is written. It must stay in step with the single readInt in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(itemId)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Removed> = object : Parcelable.Creator<Removed> {
                override fun createFromParcel(parcel: Parcel): Removed = Removed(parcel.readInt())
                override fun newArray(size: Int): Array<Removed?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other item changes, the payload is a ReplacedRegItem, parcelled through that
     * class's own layout.
     */
    data class Replaced(val item: ReplacedRegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Replaced> = object : Parcelable.Creator<Replaced> {
                override fun createFromParcel(parcel: Parcel): Replaced = Replaced(ReplacedRegItem.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<Replaced?> = arrayOfNulls(size)
            }
        }
    }
}
