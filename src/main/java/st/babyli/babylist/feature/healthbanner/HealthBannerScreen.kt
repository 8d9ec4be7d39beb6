/*
 * Describes the health banner as a parcelable Circuit screen keyed by event location and product
 * type, where product type defaults to BreastPump. It also declares the single click event and the
 * State that the presenter produces and HealthBannerUi renders.
 */
package st.babyli.babylist.feature.healthbanner

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.api.model.BabylistHealthCtaProductType
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import st.babyli.babylist.R
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class HealthBannerScreen(
  val location: EventLocation,
  val productType: BabylistHealthCtaProductType = BabylistHealthCtaProductType.BreastPump,
) : Screen {

  sealed interface HealthBannerEvent : CircuitUiEvent {
    data object CtaClicked : HealthBannerEvent
  }

  /**
   * The defaults describe a visible, untitled banner with an empty body, the generic
   * check_eligibility CTA and a no-op event sink.
   */
  data class State(
    val showBanner: Boolean = true,
    @StringRes val titleRes: Int? = null,
    val body: AnnotatedText = AnnotatedText(""),
    @StringRes val ctaTextRes: Int = R.string.check_eligibility,
    val isEligible: Boolean = false,
    val showIcon: Boolean = true,
    val eventSink: (HealthBannerEvent) -> Unit = {},
  ) : CircuitUiState
}
