/*
 * Groups four KeyedLambda values that are built once when the object loads. Each has a fixed
 * integer key, a false flag and a header, shop-category, categories or footer composable instance.
 */
package st.babyli.babylist.feature.shop.category

import unnamed.CategoriesComposable
import unnamed.FooterComposable
import unnamed.HeaderComposable
import unnamed.KeyedLambda
import unnamed.ShopCategoryComposable

object ShopScreenComposables {
  /**
   * The header and footer composables take the argument 1, and the other two take none.
   */
  val headerComposable = KeyedLambda(861273742, false, HeaderComposable(1))
  val shopCategoryComposable = KeyedLambda(1194518449, false, ShopCategoryComposable())
  val categoriesComposable = KeyedLambda(-1059147227, false, CategoriesComposable())
  val footerComposable = KeyedLambda(98385063, false, FooterComposable(1))
}
