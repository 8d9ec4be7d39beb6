package st.babyli.babylist.api.response

import unnamed.z0f

data class RegistryLdFlagsResponse(
  @z0f("ld_flags")
  val ldFlags: ApiLaunchDarklyFlagsJson? = null,
) {
  /**
   * The flags come as one raw JSON string that callers must parse themselves.
   */
  data class ApiLaunchDarklyFlagsJson(
    @z0f("ld_flags_json")
    val ldFlagsJson: String? = null,
  )
}
