/*
 * Describes one registry tied to a user as parsed from JSON, and can be handed between Android
 * components as a Parcelable.
 */
package st.babyli.babylist.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so ApiRole and ApiRegistryType must be parcelable too;
 * id is the only non-nullable field.
 */
@Parcelize
data class ApiUserRegistry(
        @SerializedName("id") val id: Int,
        @SerializedName("photo_url") val photoUrl: String? = null,
        @SerializedName("role") val role: ApiRole? = null,
        @SerializedName("reg_items_count") val regItemsCount: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("url_slug") val urlSlug: String? = null,
        @SerializedName("registry_type") val registryType: ApiRegistryType? = null
) : Parcelable
