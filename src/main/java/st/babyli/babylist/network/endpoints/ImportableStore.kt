/*
 * Describes a store by name, with the JSON key search_url mapped onto searchUrl by Gson.
 */
package st.babyli.babylist.network.endpoints

import com.google.gson.annotations.SerializedName

data class ImportableStore(
    val name: String,
    @SerializedName(value = "search_url") val searchUrl: String
)
