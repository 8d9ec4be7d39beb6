package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields default to null; four list a camelCase alternate beside the snake_case name.
 */
data class ApiNoticeAttributes(
    @z0f("sponsor")
    val sponsor: String? = null,
    @z0f("eligible")
    val eligible: Boolean? = null,
    @z0f("state_id", alternate = ["stateId"])
    val stateId: Int? = null,
    @z0f("insurance_id", alternate = ["insuranceId"])
    val insuranceId: Int? = null,
    @z0f("ordered_blh_pump", alternate = ["orderedBlhPump"])
    val orderedBlhPump: Boolean? = null,
)
