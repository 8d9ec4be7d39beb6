/*
 * Holds registry attribute data (first name, birthdate, favorite color, clothing and shoe sizes,
 * list subtype and preferences) and moves it across Android Parcels using hand-written Parcelable
 * code. Each Parcelable nested enum writes its name as a string, and its Creator rebuilds it with
 * valueOf. ListSubtype is not Parcelable, so the outer class writes and reads its name itself.
 * ShoeSize and Preference write their own string field and delegate to their enum's writeToParcel.
 * The outer writeToParcel and Creator.createFromParcel must keep the same field order, because
 * Parcel data carries no field names.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RegistryAttributeData(
    val firstName: String,
    val birthdate: String,
    val favoriteColor: FavoriteColor? = null,
    val clothingSize: List<String> = listOf(),
    val listSubtype: ListSubtype? = null,
    val shoeSize: List<ShoeSize> = listOf(),
    val preferences: List<Preference> = listOf()
) : Parcelable {
    enum class FavoriteColor: Parcelable {
        RED, ORANGE, GREEN, YELLOW, BLUE, PURPLE, BROWN, PINK, WHITE, GRAY, BLACK, RAINBOW;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing the name rather than the ordinal keeps old parcels readable if constants are
            // reordered. The reading side's valueOf throws IllegalArgumentException on an unknown
            // name, and its !! throws on a null string.
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<FavoriteColor> {
            override fun createFromParcel(parcel: Parcel): FavoriteColor = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FavoriteColor?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FavoriteColor> = Creator()
        }
    }

    /**
     * This enum has no Parcelable support; the outer writeToParcel stores its name after a
     * presence marker.
     */
    enum class ListSubtype {
        CHRISTMAS, HANUKKAH, OTHER;
    }

    data class ShoeSize(val group: Group, val size: String) : Parcelable {
        enum class Group: Parcelable {
            BABY, TODDLER, KIDS;

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel): Group = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Group> = Creator()
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The group is written first, so the Creator reads the group name before the size
            // string.
            group.writeToParcel(parcel, flags)
            parcel.writeString(size)
        }

        class Creator : Parcelable.Creator<ShoeSize> {
            override fun createFromParcel(parcel: Parcel): ShoeSize = ShoeSize(Group.CREATOR.createFromParcel(parcel), parcel.readString()!!)

            override fun newArray(size: Int): Array<ShoeSize?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShoeSize> = Creator()
        }
    }

    data class Preference(val name: String, val affinity: Affinity) : Parcelable {
        enum class Affinity : Parcelable {
            LOVES, NEEDS, PLEASE_NO;

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<Affinity> {
                override fun createFromParcel(parcel: Parcel): Affinity = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<Affinity?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Affinity> = Creator()
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // The name comes before the affinity, and the Creator reads them back in that same
            // order.
            affinity.writeToParcel(parcel, flags)
        }

        class Creator : Parcelable.Creator<Preference> {
            override fun createFromParcel(parcel: Parcel): Preference = Preference(parcel.readString()!!, Affinity.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Preference?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Preference> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(birthdate)
        // Presence int: 0 means null with nothing after it, and 1 means the color's name string
        // follows.
        favoriteColor.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList writes a count and then each string, which createStringArrayList reads
        // back; an empty list round-trips as an empty list.
        parcel.writeStringList(clothingSize)
        listSubtype.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // The count prefix tells the Creator how many ShoeSize records follow, each one a group
        // name and then a size string.
        parcel.writeInt(shoeSize.size)
        for (item in shoeSize) {
            item.writeToParcel(parcel, flags)
        }
        // Preferences use the same count-then-records layout, each record being a name and then an
        // affinity name.
        parcel.writeInt(preferences.size)
        for (item in preferences) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<RegistryAttributeData> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them. firstName and birthdate
         * are non-null properties, so the !! here matches what the writer stores.
         */
        override fun createFromParcel(parcel: Parcel): RegistryAttributeData = RegistryAttributeData(
            firstName = parcel.readString()!!,
            birthdate = parcel.readString()!!,
            favoriteColor = parcel.readInt().let {
                if (it == 0) null else FavoriteColor.CREATOR.createFromParcel(parcel)
            },
            clothingSize = parcel.createStringArrayList()!!,
            listSubtype = parcel.readInt().let {
                // Reads the subtype name only when the marker is non-zero, mirroring the branch in
                // writeToParcel.
                if (it == 0) null else ListSubtype.valueOf(parcel.readString()!!)
            },
            shoeSize = parcel.readInt().let { count ->
                val list = ArrayList<ShoeSize>(count)
                var index = 0
                // The loop stops when index reaches count. For example, count 2 reads two ShoeSize
                // records, and count 0 leaves the list empty without reading anything.
                while (index != count) {
                    list.add(ShoeSize.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            },
            preferences = parcel.readInt().let { count ->
                val list = ArrayList<Preference>(count)
                var index = 0
                // Same count-driven loop as for shoe sizes; each pass consumes one name string and
                // one affinity string.
                while (index != count) {
                    list.add(Preference.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            },
        )

        override fun newArray(size: Int): Array<RegistryAttributeData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistryAttributeData> = Creator()
    }
}
