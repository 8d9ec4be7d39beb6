/*
 * Gson model for a single key/value string pair; either side may be null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiScrapedData(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
