/*
 * Holds one insurance option that Gson decodes from JSON. Every field is nullable and stays null
 * when its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHealthInsuranceVerifierInsurance(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("promoted")
    val promoted: Boolean? = null,
)
