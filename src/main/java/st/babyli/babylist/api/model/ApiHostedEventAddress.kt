/*
 * Gson-mapped postal address nested inside a hosted event, made of six nullable string parts.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to null, so a partial address from the server stays partial.
 */
data class ApiHostedEventAddress(
        @field:SerializedName("address1") val address1: String? = null,
        @field:SerializedName("address2") val address2: String? = null,
        @field:SerializedName("city") val city: String? = null,
        @field:SerializedName("state") val state: String? = null,
        @field:SerializedName("zip") val zip: String? = null,
        @field:SerializedName("country") val country: String? = null
)
