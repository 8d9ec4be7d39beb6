/*
 * Models a shopping destination that is either a store or a brand, flattening each one into an
 * Android Parcel by hand. Each variant writes its fields in a fixed order, and its Creator reads
 * them back in exactly that order, so adding or reordering a field means changing both sides
 * together. Nullable nested objects and the brand id are preceded by an int marker: 0 for absent
 * and 1 for present.
 */
package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import unnamed.BrandTileTracking
import unnamed.KoddiTracking

/**
 * Being sealed, the only implementations are Store and Brand, so a `when` over them needs no else
 * branch.
 */
sealed interface StoreOrBrand : Parcelable {
    val name: String
    val url: String
    val isBabylistShop: Boolean
    val logoUrl: String?

    data class Store(
        override val name: String,
        override val url: String,
        override val isBabylistShop: Boolean = false,
        override val logoUrl: String? = null,
        val searchUrl: String? = null,
    ) : StoreOrBrand {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(url)
            // Booleans travel as ints, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isBabylistShop) 1 else 0)
            parcel.writeString(logoUrl)
            parcel.writeString(searchUrl)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store = Store(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Store> = Creator()
        }
    }

    data class Brand(
        override val name: String,
        override val url: String,
        override val isBabylistShop: Boolean = false,
        override val logoUrl: String? = null,
        val koddiTracking: KoddiTracking? = null,
        val isSponsored: Boolean = false,
        val brandId: Int? = null,
        val brandTileTracking: BrandTileTracking? = null,
    ) : StoreOrBrand {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(url)
            parcel.writeInt(if (isBabylistShop) 1 else 0)
            parcel.writeString(logoUrl)
            // Without the 0 or 1 marker, the reader could not tell whether tracking bytes follow.
            if (koddiTracking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                koddiTracking.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isSponsored) 1 else 0)
            if (brandId == null) {
                parcel.writeInt(0)
            } else {
                // presence marker followed by the value
                parcel.writeInt(1)
                parcel.writeInt(brandId)
            }
            if (brandTileTracking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                brandTileTracking.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Brand> {
            /**
             * For a brand with brandId 42 and no tracking, the reads after logoUrl are: 0 (no
             * Koddi tracking), the sponsored flag, 1 and then 42, and finally 0 (no tile
             * tracking).
             */
            override fun createFromParcel(parcel: Parcel): Brand = Brand(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else KoddiTracking.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<BrandTileTracking>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Brand> = Creator()
        }
    }
}
