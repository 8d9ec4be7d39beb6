/*
 * Wraps one ApiRegItemV2 under the JSON "reg_item" key; the property is non-nullable and has no
 * default, so Kotlin callers must pass it.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegItemV2
import com.google.gson.annotations.SerializedName

data class RegItemResponse (
    @SerializedName("reg_item") val regItem: ApiRegItemV2
)
