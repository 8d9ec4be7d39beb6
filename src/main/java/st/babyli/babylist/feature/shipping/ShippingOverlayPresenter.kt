/*
 * Builds the shipping sheet's state from the screen's region and its showMemberOffer flag, and
 * from app config for the free-shipping threshold. present() collects the config flow as Compose
 * state, so a new config value recomposes and rebuilds the rows. Region ordinal 0 gives the store
 * shipping and returns rows, ordinal 1 gives the furniture surcharge and remote-area rows, and any
 * other ordinal throws. The returned state's event sink sends link clicks on to the navigate call
 * with the cart as the event location.
 */
package st.babyli.babylist.feature.shipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.model.valueOrNull
import unnamed.DeeplinkNavigator as ActivityIntentProvider
import unnamed.AnalyticsEvents
import st.babyli.babylist.R
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.AppConfigFlow
import unnamed.IconStyle
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResourceResolver
import unnamed.formatPrice

class ShippingOverlayPresenter(
  private val screen: ShippingOverlayScreen,
  private val resources: ResourceResolver,
  private val navigator: AppConfigFlow,
  private val analytics: ActivityIntentProvider,
) : Presenter<ShippingOverlayScreen.State> {
  @Composable override fun present(): ShippingOverlayScreen.State {
    val item = screen.showMemberOffer
    val config by navigator.state.collectAsState()
    // With no config value, the threshold is 45.0, so both texts in the first row are built from
    // formatPrice(45.0).
    val freeShippingThreshold = config.valueOrNull?.freeShippingThreshold ?: 45.0
    // Despite its name, footer holds the whole State for the region; the event sink is attached to
    // it after the when.
    val footer = when (screen.region.ordinal) {
      0 -> {
        // The same formatted price fills the placeholder in both the title and the subtitle.
        val price = formatPrice(freeShippingThreshold)
        val rows = buildList {
          add(
            ShippingOverlayScreen.State.InfoBullet(
              title = resources.getString(R.string.shipping_overlay_presenter_title, price),
              subtitle = resources.getString(R.string.shipping_overlay_presenter_subtitle, price),
              icon = R.drawable.shipping_overlay_presenter_icon_0261,
              style = IconStyle.Primary,
              link = ShippingOverlayScreen.State.Link(
                resources.getString(R.string.shipping_overlay_presenter),
                "https://help.shop.example/articles/store-shipping",
              ),
            ),
          )
          add(
            ShippingOverlayScreen.State.InfoBullet(
              title = resources.getString(R.string.shipping_overlay_presenter_title_0863),
              subtitle = resources.getString(R.string.shipping_overlay_presenter_subtitle_0865),
              icon = R.drawable.shipping_overlay_presenter_icon_025c,
              style = IconStyle.Primary,
              link = ShippingOverlayScreen.State.Link(
                resources.getString(R.string.shipping_overlay_presenter),
                "https://help.shop.example/articles/return-policy",
              ),
            ),
          )
          // Region 0 gets two rows, or three when the member offer is shown, with the member row
          // last.
          if (item) {
            add(memberRow)
          }
        }.toImmutableList()
        ShippingOverlayScreen.State(
          title = R.string.shipping_overlay_presenter_title_0866,
          items = rows,
          footer = if (item) memberFooter else AnnotatedText(resources.getString(R.string.shipping_overlay_presenter_085c)),
        )
      }
      // Furniture surcharge and remote-area shipping.
      1 -> {
        val rows = buildList {
          add(
            ShippingOverlayScreen.State.InfoBullet(
              title = resources.getString(R.string.shipping_overlay_presenter_title_0867),
              subtitle = resources.getString(R.string.shipping_overlay_presenter_subtitle_0869),
              icon = R.drawable.shipping_overlay_presenter_icon,
              style = IconStyle.Secondary,
              link = ShippingOverlayScreen.State.Link(
                resources.getString(R.string.shipping_overlay_presenter),
                "https://help.shop.example/articles/furniture-shipping-surcharge",
              ),
            ),
          )
          // Region 1 always has two rows: the member row takes the place of the remote-area row
          // when the offer is shown.
          add(
            if (item) {
              memberRow
            } else {
              ShippingOverlayScreen.State.InfoBullet(
                title = resources.getString(R.string.shipping_overlay_presenter_title_0868),
                subtitle = resources.getString(R.string.shipping_overlay_presenter_subtitle_086a),
                icon = R.drawable.shipping_overlay_presenter_icon_0244,
                style = IconStyle.Secondary,
                link = ShippingOverlayScreen.State.Link(
                  resources.getString(R.string.shipping_overlay_presenter),
                  "https://help.shop.example/articles/shipping-to-alaska-and-hawaii",
                ),
              )
            },
          )
        }.toImmutableList()
        ShippingOverlayScreen.State(
          title = R.string.shipping_overlay_presenter_title_086b,
          items = rows,
          footer = memberFooter,
        )
      }
      else -> throw NoWhenBranchMatchedException()
    }
    // The states above are built without an eventSink argument; copy sets it here, so both regions
    // share one handler.
    return footer.copy(
      eventSink = { event ->
        when (event) {
          is ShippingOverlayScreen.Event.LinkClicked -> analytics.navigate(event.url, AnalyticsEvents.EventLocation.CART)
        }
      },
    )
  }

  /**
   * ShippingOverlay calls this once per overlay, inside remember.
   */
  interface Factory { fun create(screen: ShippingOverlayScreen): ShippingOverlayPresenter }

  /**
   * lazy resolves the strings only the first time a branch needs the row, then reuses the same
   * instance for later recompositions of this presenter.
   */
  private val memberRow by lazy { memberShippingBullet() }

  private val memberFooter by lazy { memberShippingFooter() }

  /** The member shipping row: members' free shipping, in the primary icon style. */
  private fun memberShippingBullet() = ShippingOverlayScreen.State.InfoBullet(
    title = resources.getString(R.string.shipping_member_title),
    subtitle = resources.getString(R.string.shipping_member_subtitle),
    icon = R.drawable.shipping_overlay_presenter_icon_0261,
    style = IconStyle.Primary,
  )

  /**
   * The member footer is the plain resolved string, with no added styling.
   */
  private fun memberShippingFooter() = AnnotatedText(resources.getString(R.string.shipping_member_footer))
}
