/*
 * Gson-mapped home feed item that carries an optional title and a list of guides; every
 * constructor parameter defaults to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHomeGuides(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("guides") val guides: List<ApiFeedGuide>? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
