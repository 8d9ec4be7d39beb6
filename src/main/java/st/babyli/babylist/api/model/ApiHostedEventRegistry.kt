/*
 * Gson model of the registry linked to a hosted event: uuid, slug and title, each possibly null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHostedEventRegistry(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null
)
