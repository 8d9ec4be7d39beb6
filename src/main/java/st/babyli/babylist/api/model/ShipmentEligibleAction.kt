package st.babyli.babylist.api.model

import unnamed.SerializedName

enum class ShipmentEligibleAction {
    @SerializedName("SHIP_NOW")
    ShipNow,
    /**
     * Unknown carries no annotated wire name, unlike ShipNow.
     */
    Unknown,
}
