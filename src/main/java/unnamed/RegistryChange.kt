/*
 * Defines the results a registry screen returns when it pops, one per kind of change: item added,
 * added to cart, edited, removed, or replaced. Every variant is Parcelable and writes its own
 * parcel by hand. writeToParcel stores only the wrapped value, with no tag for the variant, and
 * the matching CREATOR reads that value back. The write and read sides of each variant must
 * therefore stay in step.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.ReplacedRegItem
import com.slack.circuit.runtime.screen.PopResult

interface RegistryChange : PopResult {

    data class ItemAdded(val item: RegItem) : RegistryChange, Parcelable {
        /**
         * Zero means the parcel contents hold no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * Only the RegItem's own fields are written. createFromParcel expects exactly one RegItem
         * at the current read position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemAdded> = object : Parcelable.Creator<ItemAdded> {
                // parcelableCreator looks up RegItem's CREATOR by type, so the item is read back
                // the same way it wrote itself.
                override fun createFromParcel(parcel: Parcel): ItemAdded = ItemAdded(parcelableCreator<RegItem>().createFromParcel(parcel))
                override fun newArray(size: Int): Array<ItemAdded?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This has the same parcel layout as ItemAdded. Only the CREATOR used tells the two apart, so
     * the parcel alone cannot say which variant it came from.
     */
    data class ItemAddedToCart(val item: RegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemAddedToCart> = object : Parcelable.Creator<ItemAddedToCart> {
                override fun createFromParcel(parcel: Parcel): ItemAddedToCart = ItemAddedToCart(parcelableCreator<RegItem>().createFromParcel(parcel))
                override fun newArray(size: Int): Array<ItemAddedToCart?> = arrayOfNulls(size)
            }
        }
    }

    data class ItemEdited(val item: RegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemEdited> = object : Parcelable.Creator<ItemEdited> {
                override fun createFromParcel(parcel: Parcel): ItemEdited = ItemEdited(parcelableCreator<RegItem>().createFromParcel(parcel))
                override fun newArray(size: Int): Array<ItemEdited?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds only the removed item's id, which is written as a single int and read back with
     * readInt.
     */
    data class ItemRemoved(val itemId: Int) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(itemId)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemRemoved> = object : Parcelable.Creator<ItemRemoved> {
                override fun createFromParcel(parcel: Parcel): ItemRemoved = ItemRemoved(parcel.readInt())
                override fun newArray(size: Int): Array<ItemRemoved?> = arrayOfNulls(size)
            }
        }
    }

    data class ItemReplaced(val item: ReplacedRegItem) : RegistryChange, Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = item.writeToParcel(dest, flags)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ItemReplaced> = object : Parcelable.Creator<ItemReplaced> {
                // ReplacedRegItem is read through its CREATOR directly, not through
                // parcelableCreator.
                override fun createFromParcel(parcel: Parcel): ItemReplaced = ItemReplaced(ReplacedRegItem.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<ItemReplaced?> = arrayOfNulls(size)
            }
        }
    }
}
