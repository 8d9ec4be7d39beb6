/*
 * Holds optional registry setup answers in a Parcelable. Email and push subscriptions default to
 * true. Every SimpleDate? field is written through SimpleDateParceler instead of the default
 * handling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The TypeParceler annotation applies to arrivalDate, which is the only SimpleDate? field.
 */
@Parcelize
@TypeParceler<SimpleDate?, SimpleDateParceler>()
data class ResumeRegistryData(
    val journey: FamilyBuildingType? = null,
    val arrivalDate: SimpleDate? = null,
    val isHavingMultiples: Boolean? = null,
    val subscribeToEmails: Boolean = true,
    val subscribeToPush: Boolean = true,
    val adoptionArrivalAge: AdoptionArrivalAge? = null
) : Parcelable

// Stores the date as its string form and parses it back when read.
internal object SimpleDateParceler : Parceler<SimpleDate?> {
    /**
     * A null string read back gives null without calling parse, which matches how write stores a
     * null date.
     */
    override fun create(parcel: Parcel): SimpleDate? =
        parcel.readString()?.let { SimpleDate.parse(it) }

    override fun SimpleDate?.write(parcel: Parcel, flags: Int) {
        // Round-tripping depends on SimpleDate.parse accepting what toString produces.
        parcel.writeString(this?.toString())
    }
}
