/*
 * Gson maps the JSON "name" and "store" strings here, and a missing key leaves null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ExternalRegistriesStoresResponse(

    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("store")
    val store: String? = null
)
