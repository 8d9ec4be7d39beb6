/*
 * Registry kinds, matched against the JSON strings "birthday" and "holiday".
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiRegistryType {
    @SerializedName("birthday")
    Birthday,

    @SerializedName("holiday")
    Holiday
}
