/*
 * Lists the places an added item can come from.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each constant by its SerializedName string, not by its Kotlin name.
 */
enum class AddItemSource {
    @SerializedName("add-next-recommendation") ADD_NEXT,
    @SerializedName("app-extension") APP_EXTENSION,
    @SerializedName("catalog") CATALOG,
    @SerializedName("prior_reg") PRIOR_REG,
    @SerializedName("feed") FEED,
    @SerializedName("hello_baby") HELLO_BABY,
    @SerializedName("web") WEB
}
