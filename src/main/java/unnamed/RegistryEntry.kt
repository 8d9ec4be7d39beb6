/*
 * A Parcelable entry that is either a Registry or a Wishlist, each writing its fields to a Parcel
 * in a fixed order and reading them back in that same order through its CREATOR. Nullable nested
 * values are framed by an int flag, 1 for present and 0 for absent, before their payload, enums
 * travel as their names, and the preference list is prefixed by its count. Since fields are read
 * by position, any change to a writeToParcel must be mirrored in the matching createFromParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.registry.RegistryAttributeData

sealed interface RegistryEntry : Parcelable
{
    data class Registry(val planningStage: String, val arrivalDate: String?) : RegistryEntry
    {
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeString(planningStage)
            parcel.writeString(arrivalDate)
        }

        override fun describeContents() = 0

        companion object
        {
            @JvmField @Suppress("unused") val CREATOR = object : Parcelable.Creator<Registry>
            {
                override fun createFromParcel(parcel: Parcel) : Registry
                {
                    // Reads in write order; planningStage is never null when written, so the !!
                    // holds for data from writeToParcel.
                    return Registry(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int) = arrayOfNulls<Registry>(size)
            }
        }
    }

    data class Wishlist(
        val firstName: String,
        val birthdate: SimpleDate,
        val holidayData: HolidayData?,
        val clothingSize: Argument.ClothingSize?,
        val shoeSize: Argument.ShoeSize?,
        val preferences: List<RegistryAttributeData.Preference>,
        val favoriteColor: FavoriteColor?,
        val imageUrl: String?
    ) : RegistryEntry
    {
        data class HolidayData(val listSubtype: RegistryAttributeData.ListSubtype, val customHolidayName: String?) : Parcelable
        {
            override fun writeToParcel(parcel: Parcel, flags: Int)
            {
                parcel.writeString(listSubtype.name)
                parcel.writeString(customHolidayName)
            }

            override fun describeContents() = 0

            companion object
            {
                @JvmField @Suppress("unused") val CREATOR = object : Parcelable.Creator<HolidayData>
                {
                    override fun createFromParcel(parcel: Parcel) : HolidayData
                    {
                        // valueOf throws if the parceled name isn't a ListSubtype constant.
                        return HolidayData(RegistryAttributeData.ListSubtype.valueOf(parcel.readString()!!), parcel.readString())
                    }

                    override fun newArray(size: Int) = arrayOfNulls<HolidayData>(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeString(firstName)
            // The birthdate travels as its toString text and is rebuilt with SimpleDate.parse, so
            // the two must round-trip.
            parcel.writeString(birthdate.toString())
            // A null holiday writes just 0; a present one writes 1, then the subtype name, then
            // the custom name.
            if(holidayData != null)
            {
                parcel.writeInt(1)
                holidayData.writeToParcel(parcel, flags)
            }
            else
            {
                parcel.writeInt(0)
            }
            if(clothingSize != null)
            {
                parcel.writeInt(1)
                parcel.writeString(clothingSize.name)
            }
            else
            {
                parcel.writeInt(0)
            }
            // writeParcelable records null by itself, so shoeSize needs no separate flag.
            parcel.writeParcelable(shoeSize, flags)
            // For two preferences this writes 2, then each preference's fields back to back.
            parcel.writeInt(preferences.size)
            for(preference in preferences)
            {
                preference.writeToParcel(parcel, flags)
            }
            if(favoriteColor != null)
            {
                parcel.writeInt(1)
                parcel.writeString(favoriteColor.name)
            }
            else
            {
                parcel.writeInt(0)
            }
            parcel.writeString(imageUrl)
        }

        override fun describeContents() = 0

        companion object
        {
            @JvmField @Suppress("unused") val CREATOR = object : Parcelable.Creator<Wishlist>
            {
                override fun createFromParcel(parcel: Parcel) : Wishlist
                {
                    val firstName = parcel.readString()!!
                    val birthdate = parcel.readString()?.let { SimpleDate.parse(it) }
                    // Each flag read consumes the int written for it; a 0 skips the payload,
                    // keeping later reads aligned.
                    val holidayData = if(parcel.readInt() != 0) HolidayData.CREATOR.createFromParcel(parcel) else null
                    val clothingSize = if(parcel.readInt() != 0) Argument.ClothingSize.valueOf(parcel.readString()!!) else null
                    // Wishlist's class loader is used to find the ShoeSize creator.
                    val shoeSize = parcel.readParcelable<Argument.ShoeSize>(Wishlist::class.java.classLoader)
                    val preferenceCount = parcel.readInt()
                    val preferences = ArrayList<RegistryAttributeData.Preference>(preferenceCount)
                    for(index in 0 until preferenceCount)
                    {
                        preferences.add(RegistryAttributeData.Preference.CREATOR.createFromParcel(parcel))
                    }
                    val favoriteColor = if(parcel.readInt() != 0) FavoriteColor.valueOf(parcel.readString()!!) else null
                    val imageUrl = parcel.readString()

                    // birthdate is null only if its string slot was null, and then the !! throws.
                    return Wishlist(
                        firstName, birthdate!!, holidayData, clothingSize, shoeSize, preferences, favoriteColor, imageUrl
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Wishlist>(size)
            }
        }
    }
}
