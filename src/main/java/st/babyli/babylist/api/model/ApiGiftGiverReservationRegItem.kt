/*
 * Gson model holding an item's image URL, read from the imgUrl key.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGiftGiverReservationRegItem(
    @SerializedName("imgUrl") val imageUrl: String? = null
)
