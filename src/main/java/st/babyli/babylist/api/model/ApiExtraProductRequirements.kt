package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * @param hintText Additional details for the user
 * @param ctaTitle Call to action
 * @param products Products to meet the requirement
 */
data class ApiExtraProductRequirements(
  /* Additional details for the user */
  @SerializedName("hint_text")
  val hintText: String? = null,

  /* Call to action */
  @SerializedName("cta_title")
  val ctaTitle: String? = null,

  /* Products to meet the requirement */
  @SerializedName("products")
  val products: List<ApiProductAssortmentProduct>? = null,
)
