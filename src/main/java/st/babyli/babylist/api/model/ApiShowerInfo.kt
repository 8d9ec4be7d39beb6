/*
 * Gson maps whether a shower is happening plus its nested list of ApiShower records.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiShowerInfo(
    @SerializedName("having_shower") val havingShower: Boolean? = null,
    @SerializedName("showers") val showers: List<ApiShower>? = null
)
