/*
 * Maps JSON actions to constants, so "SHIP_NOW" becomes ShipNow.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ShipmentEligibleAction {
    @SerializedName("SHIP_NOW")
    ShipNow,
    /**
     * Unannotated, so Gson matches it only by the literal name "Unknown".
     */
    Unknown,
}
