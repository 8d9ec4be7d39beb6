/*
 * Gson maps the wire strings "see_all" and "home" onto these constants; unknown strings
 * deserialize to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiNoticeDisplayContext {
    @SerializedName("see_all")
    SeeAll,

    @SerializedName("home")
    Home,
}
