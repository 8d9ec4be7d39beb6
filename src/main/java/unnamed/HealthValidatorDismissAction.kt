/*
 * Records, through the presenter's preferences, that the user dismissed the health validator feed
 * tile, storing true under a fixed key each time it is invoked.
 */
package unnamed

import st.babyli.babylist.feature.feed.items.FeedItemsPresenter

/** Action that dismiss the health validator feed tile */
class HealthValidatorDismissAction(private val presenter: FeedItemsPresenter) : () -> Unit {
  override fun invoke() {
    presenter.preferences.storeBoolean(PREF_KEY_HAS_DISMISSED, true)
  }

  private companion object {
    internal const val PREF_KEY_HAS_DISMISSED = "has_dismissed_health_validator_feed_tile"
  }
}
