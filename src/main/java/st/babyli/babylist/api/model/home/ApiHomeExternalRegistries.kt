/*
 * Describes a home feed item that carries a list of external registries, each decoded as
 * ApiRegItemV3.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import st.babyli.babylist.api.model.ApiRegItemV3
import com.google.gson.annotations.SerializedName

/**
 * The JSON key external_registries fills externalRegistries, while id, type and tracking satisfy
 * ApiHomeItem.
 */
data class ApiHomeExternalRegistries(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("external_registries") val externalRegistries: List<ApiRegItemV3>? = null,
    @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
)
	: ApiHomeItem
