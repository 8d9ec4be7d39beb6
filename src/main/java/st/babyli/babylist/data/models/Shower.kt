package st.babyli.babylist.data.models

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.helpers.DateHelper
import java.util.Calendar
import java.util.Locale

/**
 * A shower with its date, guest count, guests type and on-hold flag.
 */
data class Shower(

    var id: Int? = null,

    @SerializedName("date")
    var dateString: String? = null,

    var guestCount: String? = "",

    var guestsType: String = "",

    @SerializedName("on_hold")
    var isOnHold: Boolean = false

) : Parcelable{
    /**
     * Marks this shower for deletion; not serialized.
     */
    @Transient
    var isMarkedForDeletion: Boolean = false

    /**
     * Cached date for Shower information.
     * If this value is set, then (at least on the same instance of the Shower) the
     * date will be returned by the cached variable (vs recalculating the string).
     */
    @Transient
    private var eventDateValue: Calendar? = null

    // helper values for displaying the Date
    var eventDate: Calendar?
        get() {
            // Parsing happens only while nothing is cached, so a date that parses to null is
            // parsed again on every read.
            if(eventDateValue == null){
                eventDateValue = DateHelper.stringToCalendar(dateString)
            }
            return eventDateValue
        }
        set(value) {
            // Setting through here keeps dateString and the cached Calendar in step. Assigning
            // dateString directly leaves an already cached value stale.
            dateString = DateHelper.calendarToString(value)
            eventDateValue = value
        }

    init {
        // init our Java Object Calendar from our single source of truth String
        eventDateValue = DateHelper.stringToCalendar(dateString, false)
    }

    fun dateDisplay(): String{
        return when(eventDate){
            null -> BabyListApplication.get().getString(R.string.shower_no_date_yet)
            else -> DateHelper.calendarToPrettyPrintedString(eventDate!!)
        }
    }

    fun summaryDisplay(): SpannableStringBuilder{

        val application = BabyListApplication.get()
        val descriptionBuilder = SpannableStringBuilder()
            .append(dateDisplay())
            .append(" ")


        // The match ignores case, so "Other" also appends nothing. Any other value, including an
        // empty one, is appended as given.
        when(guestsType.toLowerCase(Locale.getDefault())){

            // nothing is appended for the "other" guests type
            "other" -> {
            }

            else -> {
                descriptionBuilder
                    .append(
                        application.getString(R.string.shower_for,
                            guestsType // todo: can we make this into a resource?
                        )
                    )
            }

        }

        return descriptionBuilder
    }

    /***********************************************************************************************
     * Parcelable implementation
     ***********************************************************************************************/

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    /**
     * Writes must match the Parcel constructor's read order: one int, three strings, one byte. A
     * null id reads back as 0, and a null date reads back as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id ?: 0)
        parcel.writeString(dateString)
        parcel.writeString(guestCount ?: "")
        parcel.writeString(guestsType)
        parcel.writeByte(if (isOnHold) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shower> {

        fun newInstance(): Shower{
            val developmentActual: Calendar = Calendar.getInstance()
            // todo: you may want to use something else besides just today
            val res = DateHelper.calendarToString(developmentActual)

            // A new shower has no id and its date defaults to today.
            return Shower(null, res, "", "", false)
        }

        override fun createFromParcel(parcel: Parcel): Shower {
            return Shower(parcel)
        }

        override fun newArray(size: Int): Array<Shower?> {
            return arrayOfNulls(size)
        }
    }

}
