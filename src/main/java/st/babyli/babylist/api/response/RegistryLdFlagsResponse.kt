/*
 * Reads flags nested under ld_flags, ending in a raw JSON string that callers must parse
 * themselves.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class RegistryLdFlagsResponse(
  @SerializedName("ld_flags")
  val ldFlags: ApiLaunchDarklyFlagsJson? = null,
) {
  data class ApiLaunchDarklyFlagsJson(
    @SerializedName("ld_flags_json")
    val ldFlagsJson: String? = null,
  )
}
