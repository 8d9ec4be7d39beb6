/*
 * Holds a date range as unparsed strings, each null when its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class MinMaxDate(
    @SerializedName("minDate") val minDate: String? = null,
    @SerializedName("maxDate") val maxDate: String? = null,
)
