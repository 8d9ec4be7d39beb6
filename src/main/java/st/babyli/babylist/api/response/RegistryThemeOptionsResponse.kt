package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryThemeOption
import unnamed.z0f

data class RegistryThemeOptionsResponse(
  @z0f("options")
  val options: Options? = null,
) {
  /**
   * Both the list and its entries may be null, so filter entries before use.
   */
  data class Options(
    @z0f("themes")
    val themes: List<ApiRegistryThemeOption?>? = null,
  )
}
