/*
 * Maps theme options nested under options.themes; the wrapper, the list and each entry may be
 * null, so readers must filter out nulls.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryThemeOption
import com.google.gson.annotations.SerializedName

data class RegistryThemeOptionsResponse(
  @SerializedName("options")
  val options: Options? = null,
) {
  data class Options(
    @SerializedName("themes")
    val themes: List<ApiRegistryThemeOption?>? = null,
  )
}
