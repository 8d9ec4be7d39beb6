/*
 * Immutable registry display details passed between Android components as a Parcelable, with both
 * visibility flags defaulting to true and both strings to empty.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties.
 */
@Parcelize
data class RegistryDetails(
        val ageVisible : Boolean = true,
        val arrivalDateDisplay : String = "",
        val firstNameVisible : Boolean = true,
        val names : String = "")
    : Parcelable
