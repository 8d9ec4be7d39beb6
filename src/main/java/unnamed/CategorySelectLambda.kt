/*
 * Sends analytics for a shop category selection. On each call it reads the screen, category, home
 * flag and link handler from the presenter.
 */
package unnamed

import st.babyli.babylist.feature.shop.category.ShopCategoryPresenter
import st.babyli.babylist.utility.EventTracker

class CategorySelectLambda(private val state: ShopCategoryPresenter) {

  suspend operator fun invoke() {

    val screen = state.screen
    val category = state.category
    val isHome = state.isHome
    val linkHandler = state.linkHandler

    // The home path wraps the call in EventTracker.runTracking. The subcategory path calls the
    // handler directly and also passes the title, slug and leaf flag.
    if (isHome) {
      val from = screen.from
      EventTracker.runTracking { linkHandler.trackSelect(from) }
    } else {
      linkHandler.trackSubCategorySelect(
        screen.from,
        category.title,
        category.urlSlug,
        category.isLeaf
      )
    }

  }

}
