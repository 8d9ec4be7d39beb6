/*
 * Maps JSON product type strings such as "breast_pump" to enum constants when Gson parses them.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class BabylistHealthCtaProductType {
    @SerializedName("breast_pump")
    BreastPump,

    @SerializedName("parts")
    Parts,

    @SerializedName("milk_bags")
    MilkBags,
}
