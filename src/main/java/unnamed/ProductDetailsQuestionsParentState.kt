/*
 * Holds a catalog item together with an optional item variation, which may be null.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation

data class ProductDetailsQuestionsParentState(
  val item: CatalogGenericItem,
  val variation: CatalogItemVariation?,
)
