/*
 * Reads the JSON "consolidated" flag into isBundled, which stays null when the key is missing.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class BundledShippingStatus(
    @SerializedName("consolidated") val isBundled: Boolean? = null,
)
