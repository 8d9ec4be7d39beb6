/*
 * Handles an AddProductClicked event by adding the clicked tile through the presenter's product
 * actions. It then resets the dismissed flag and shows any result message in the given scope.
 */
package st.babyli.babylist.feature.feed.items

import kotlinx.coroutines.CoroutineScope
import unnamed.DirectAddToRegistryHandler

class ProductActionHandler(
  private val presenter: FeedItemsPresenter,
  private val item: FeedItemsScreen.FeedItemsEvent,
  private val scope: CoroutineScope,
) {
  suspend fun handle() {
    // An event of any other type makes this cast throw ClassCastException, so callers must pass
    // only AddProductClicked.
    val (tile) = item as FeedItemsScreen.FeedItemsEvent.AddProductClicked
    val message = with(presenter.productActions) { addFromProductTile(tile) }
    presenter.setDismissed(false)
    // When adding returns no message, nothing is shown.
    message?.let { DirectAddToRegistryHandler.showResult(presenter.productActions, it, scope) }
  }
}
