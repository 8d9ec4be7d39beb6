/*
 * Gson model for a percentage range with an optional integer minimum and maximum.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each field reads either the snake_case or the camelCase key but is always written back under the
 * snake_case key.
 */
public data class ApiPercentRange(
  @SerializedName(alternate = ["minPercentInt"], value = "min_percent_int")
  public val minimum: Int? = null,
  @SerializedName(alternate = ["maxPercentInt"], value = "max_percent_int")
  public val maximum: Int? = null
)
