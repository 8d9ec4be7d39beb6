package st.babyli.babylist.feature.registry.offers

import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.DataProvider2

class OffersOverlayEffect(
  private val source: DataProvider2,
  private val onAction: ConsumerAdapter<OffersEvent>,
) {
  suspend operator fun invoke() {
    // The source is hidden before Dismiss is sent, so listeners never see an open overlay.
    source.hide()
    onAction.finish(OffersEvent.Dismiss)
  }
}
