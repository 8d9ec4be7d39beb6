/*
 * Gson parses the list of user-selectable fonts here, and an absent key leaves it null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiFont

data class EventFontsResponse(
        @SerializedName("user_selectable_fonts")
        val userSelectableFonts: List<ApiFont>? = null)
