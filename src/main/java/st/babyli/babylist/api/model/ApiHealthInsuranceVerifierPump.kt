/*
 * Gson-mapped pump entry holding an optional image URL and title.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHealthInsuranceVerifierPump(
        @field:SerializedName("imageUrl") val imageUrl: String? = null,
        @field:SerializedName("title") val title: String? = null
)
