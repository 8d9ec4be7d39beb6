/*
 * Holds a family profile parsed by Gson, mapping each snake_case JSON key onto a nullable
 * property.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave properties null, and expectingChildren elements have no declared type, so Gson
 * fills them with generic maps, lists or primitives.
 */
data class ApiFamily(
    @SerializedName("arrival_date")
    val arrivalDate: String? = null,
    @SerializedName("expecting_children")
    val expectingChildren: List<Any>? = null,
    @SerializedName("has_partner")
    val hasPartner: Boolean? = null,
    @SerializedName("is_arrival_date_known")
    val isArrivalDateKnown: Boolean? = null,
    @SerializedName("partner")
    val partner: ApiPartner? = null,
    @SerializedName("planning_stage")
    val planningStage: String? = null
)
