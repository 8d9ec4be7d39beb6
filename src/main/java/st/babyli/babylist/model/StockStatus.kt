package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the availability and stock status of a product.
 *
 * @property availability The current availability status of the product.
 * @property text A text describing the stock status.
 * @property estimatedRestockText An estimated restock text, if applicable.
 */
data class StockStatus(
    val availability: Availability,
    val text: String? = null,
    val estimatedRestockText: String? = null
) : Parcelable {

    /**
     * Enum representing the possible availability statuses of a product.
     */
    enum class Availability : Parcelable {
        /**
         * These names are the parceled form, so renaming a constant changes which strings valueOf
         * accepts.
         */
        InStock, OutOfStock, Discontinued, LimitedAvailability, ComingSoon;

        class Creator : Parcelable.Creator<Availability> {
            /**
             * Throws if the string is null or names no constant.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Availability?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Availability> = Creator()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        override fun describeContents() = 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The order is availability, text, restock text; Creator reads in the same order, and
            // both text fields may be null.
            availability.writeToParcel(this, flags)
            writeString(text)
            writeString(estimatedRestockText)
        }
    }

    override fun describeContents() = 0

    /**
     * Checks if the product is in stock or has a limited availability.
     *
     * @return `true` if the product is in stock or limited availability; `false` otherwise.
     */
    fun isInStock() = availability == Availability.InStock || availability == Availability.LimitedAvailability

    class Creator : Parcelable.Creator<StockStatus> {
        /**
         * Availability goes through its own CREATOR so that the name string writeToParcel wrote
         * first is read first.
         */
        override fun createFromParcel(parcel: Parcel) = StockStatus(
            Availability.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<StockStatus?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockStatus> = Creator()
    }
}
