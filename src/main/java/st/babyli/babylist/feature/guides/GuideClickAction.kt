/*
 * Wraps one guide tile's click as a no-argument function that sends an OnClickGuide event for that
 * item to the state's event sink.
 */
package st.babyli.babylist.feature.guides

import st.babyli.babylist.feature.guides.GuidesScreen.GuidesEvent
import st.babyli.babylist.feature.guides.GuidesScreen.UiState
import st.babyli.babylist.model.feed.LinkFeedItem

class GuideClickAction(private val state: UiState, private val item: LinkFeedItem) : () -> Unit {
  override fun invoke() {
    state.eventSink.invoke(GuidesEvent.OnClickGuide(item))
  }
}
