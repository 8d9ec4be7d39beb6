package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * @param hintText Additional details for the user
 * @param ctaTitle Call to action
 * @param products Products to meet the requirement
 */
data class ApiExtraProductRequirements(
  /* Additional details for the user */
  @z0f("hint_text")
  val hintText: String? = null,

  /* Call to action */
  @z0f("cta_title")
  val ctaTitle: String? = null,

  /* Products to meet the requirement */
  @z0f("products")
  val products: List<ApiProductAssortmentProduct>? = null,
)
