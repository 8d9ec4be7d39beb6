/*
 * Each constant's value repeats its Gson name, so both must be edited together.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class BrandsPlacement(val value: String) {
    @SerializedName("add_items")
    AddItems("add_items"),

    @SerializedName("home_feed")
    HomeFeed("home_feed"),

    @SerializedName("day_zero")
    DayZero("day_zero"),

}
