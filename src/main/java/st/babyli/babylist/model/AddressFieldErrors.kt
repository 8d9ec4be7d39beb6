package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Validation errors for address fields. Defaults are provided to allow listing only the fields
 * that are invalid.
 */
@Parcelize
data class AddressFieldErrors(
    val name: String? = null,
    val address1: List<String>? = null,
    val address2: List<String>? = null,
    val city: List<String>? = null,
    val state: List<String>? = null,
    val country: List<String>? = null,
    val general: List<String>? = null,
    val zip: List<String>? = null,
    val base: List<String>? = null,
) : Parcelable
