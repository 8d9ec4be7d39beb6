package st.babyli.babylist.feature.shipping

import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import unnamed.IconStyle
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The shipping information sheet opened from the cart summary. [region] picks the bullets (its
 * ordinal is read: 0 store shipping and returns, 1 furniture surcharge and remote areas);
 * [showMemberOffer] adds the member shipping row.
 */
@Parcelize
data class ShippingOverlayScreen(
  val region: Region,
  val showMemberOffer: Boolean,
) : Screen {

  enum class Region { Standard, Restricted }

  data class State(
    /** String resource id of the sheet's title. */
    val title: Int,
    val items: ImmutableList<InfoBullet> = persistentListOf(),
    val footer: AnnotatedString,
    val eventSink: (Event) -> Unit = {},
  ) : CircuitUiState {
    data class InfoBullet(
      val title: String,
      val subtitle: String,
      /** Drawable resource id. */
      val icon: Int,
      val style: IconStyle,
      val link: Link? = null,
    )

    data class Link(val text: String, val url: String)
  }

  sealed interface Event : CircuitUiEvent {
    data class LinkClicked(val url: String) : Event
  }
}
