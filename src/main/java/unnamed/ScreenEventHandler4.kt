/*
 * A single function object whose behavior is chosen by kind, with first and second cast to the
 * types that branch needs. Kind 0 refreshes an accessibility observer when the incoming event
 * equals ON_RESUME. Any other kind handles dropdown menu events on the reviews screen. Opening the
 * menu records the selected review id, and closing it clears the id. Clicking the default-tag item
 * starts a reviews load for the selected id and then clears it. Both branches return Unit.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import st.babyli.babylist.feature.shop.productdetails.reviews.list.LoadReviewsAction
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel
import unnamed.DropdownMenuModel.DropdownMenuEvent

class ScreenEventHandler4(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val observer = first as AccessibilityStateObserver
                val accessibilityManager = second as AccessibilityManager
                if (p1 as v5a.a == v5a.a.ON_RESUME) observer.refresh(accessibilityManager)
                return Unit
            }

            else -> {
                // Every kind other than 0 lands here, so first and second must be the view model
                // and presenter or these casts throw.
                val viewModel = first as ReviewsViewModel
                val presenter = second as ReviewsPresenter
                val state = p1 as DropdownMenuEvent
                val screenState = presenter.state
                val selectedReviewId = screenState.selectedReviewId
                when (state) {
                    DropdownMenuEvent.CloseMenu -> selectedReviewId.value = null
                    is DropdownMenuEvent.OpenMenu ->
                        (state.menuContext as? ReviewsScreen.State.Loaded.MenuContext.Review)?.let {
                            selectedReviewId.value = it.id
                        }
                    is DropdownMenuEvent.OnClickItem -> {
                        if (state.item == ReviewsPresenter.DEFAULT_TAG) {
                            val reviewId = selectedReviewId.value
                            if (reviewId != null) {
                                // pendingScroll is set to true before the load is launched on the
                                // view model's scope.
                                screenState.pendingScroll.value = true
                                CoroutineBuilders.startCoroutineDefault(
                                    viewModel.scope,
                                    null,
                                    null,
                                    LoadReviewsAction(viewModel, reviewId, screenState, null),
                                    3,
                                )
                            }
                        }
                        // The selection is cleared after any item click, whether or not a load was
                        // started.
                        selectedReviewId.value = null
                    }
                }
                return Unit
            }
        }
    }
}
