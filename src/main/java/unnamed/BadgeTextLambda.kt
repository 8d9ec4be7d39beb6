/*
 * Computes the badge text for the registry item that the presenter's screen points at, using both
 * the loaded registry and the cart. The item is looked up by the screen's regItemId, its product
 * id is matched against the cart, and the cart quantity together with the presenter's permissions
 * picks the badge.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.registry.Registry

class BadgeTextLambda(
  val presenter: RegItemDetailsHeaderPresenter
) : suspend (DataResult<Registry>, DataResult<BabylistCart>) -> String? {
  override suspend operator fun invoke(
    registryResult: DataResult<Registry>,
    cartResult: DataResult<BabylistCart>
  ): String? {
    val screen = presenter.screen
    val registryItem = if (screen.regItemId != null) {
      registryResult.getValueOrNull()?.getItem(screen.regItemId)
    } else null
    // A missing screen item id, an unloaded registry or an unknown item each return null before
    // the cart is read.
    val item = registryItem ?: return null
    val itemId = item.productId

    // A missing cart or item leaves cartItem null, which counts as none in the cart.
    val cartItem = cartResult.getValueOrNull()
      ?.findItemInCart(itemId)
    // For example, an item absent from the cart gives quantity 0.
    val quantity = cartItem?.quantity ?: 0
    val model = item
      .getBadge(quantity, presenter.permissions)
    return model?.text
  }
}
