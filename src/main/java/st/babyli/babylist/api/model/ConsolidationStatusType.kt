/*
 * Maps upper-case JSON strings like "SIMPLE_SHIPPING" to consolidation status constants.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ConsolidationStatusType {
    @SerializedName("DEFAULT")
    Default,

    @SerializedName("SIMPLE_SHIPPING")
    SimpleShipping,
}
