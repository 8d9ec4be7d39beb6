/*
 * Holds the display settings for a registry header (arrival date text and how it shows, header and
 * avatar images, and avatar placeholder text) and lets them travel through Android Parcels. The
 * secondary constructor and writeToParcel must read and write the same fields in the same order.
 * The nested enum and preview image class write themselves inline into the same parcel through
 * their own CREATOR objects.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class RegistryTheme(
    val arrivalDateDisplay: String = "",
    val arrivalDateDisplayPreference: ArrivalDisplayPreference = ArrivalDisplayPreference.MonthDayYear,
    val headerImageUrl: String = "",
    @Suppress("unused") val previewImage: PreviewImage? = null,
    @Suppress("unused") val avatarImageUrl: String? = null,
    val avatarEmptyStateText: String = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the non-null asserts throw if a
     * required string was written as null.
     */
    constructor(parcel: Parcel) : this(
        arrivalDateDisplay = parcel.readString()!!,
        arrivalDateDisplayPreference = ArrivalDisplayPreference.CREATOR.createFromParcel(parcel),
        headerImageUrl = parcel.readString()!!,
        previewImage = if (parcel.readInt() == 0) null else PreviewImage.CREATOR.createFromParcel(parcel),
        avatarImageUrl = parcel.readString(),
        avatarEmptyStateText = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalDateDisplay)
        arrivalDateDisplayPreference.writeToParcel(parcel, flags)
        parcel.writeString(headerImageUrl)
        // Presence flag for the optional preview image, so the reader knows whether to parse its
        // url, width and height next.
        parcel.writeInt(if (previewImage == null) 0 else 1)
        previewImage?.writeToParcel(parcel, flags)
        parcel.writeString(avatarImageUrl)
        parcel.writeString(avatarEmptyStateText)
    }

    override fun describeContents(): Int = 0

    enum class ArrivalDisplayPreference: Parcelable {
        MonthDayYear,
        MonthYear,
        Hidden
        ;

        /**
         * Stored by constant name, not ordinal, so reordering constants is harmless, but renaming
         * one makes valueOf throw IllegalArgumentException when reading an older parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ArrivalDisplayPreference> {
            override fun createFromParcel(parcel: Parcel): ArrivalDisplayPreference {
                return ArrivalDisplayPreference.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ArrivalDisplayPreference?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PreviewImage(
        @Suppress("unused") val url: String,
        @Suppress("unused") val width: Int,
        @Suppress("unused") val height: Int
    ) : Parcelable {
        /**
         * The order url, width, height must match writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            url = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PreviewImage> {
            override fun createFromParcel(parcel: Parcel): PreviewImage {
                return PreviewImage(parcel)
            }

            override fun newArray(size: Int): Array<PreviewImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RegistryTheme> {
        override fun createFromParcel(parcel: Parcel): RegistryTheme {
            return RegistryTheme(parcel)
        }

        override fun newArray(size: Int): Array<RegistryTheme?> {
            return arrayOfNulls(size)
        }
    }
}
