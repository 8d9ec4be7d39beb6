/*
 * Holds an MSRP and a current price as nullable doubles read from the keys msrp and current.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductPrice(
  @SerializedName("msrp") val msrp: Double? = null,
  @SerializedName("current") val current: Double? = null
)
