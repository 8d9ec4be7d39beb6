package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.slack.circuitx.effects.ImpressionEffect
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

public class PromotionalProductsPresenter(
  private val repository: FeaturedProductsSource,
  private val analytics: DeeplinkNavigator,
  val utility: EventTracker
) : Presenter<PromoState> {

  @Composable
  public override fun present(): PromoState {
    // Keyed on Unit, so refresh runs once on entering composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
      repository.refresh()
    }

    val promo = repository
      .source
      .collectAsState()
      .value

    val loaded = promo.getValueOrNull()
    if (loaded != null) {
      // Reported once per loaded set: its title and its products' ids.
      ImpressionEffect(loaded) {
        EventTracker.runTracking {
          utility.avo.trackPromotionalProducts(loaded.title, loaded.products.map { it.productId })
        }
      }
      return PromoState.Shown(
        loaded.title,
        loaded.link,
        loaded.products.toImmutableList(),
        eventSink = { event ->
          when (event) {
            is ContentEvent.OnLinkClicked -> analytics.navigate(event.url, AnalyticsEvents.EventLocation.STORE)
            // A product opens its product page (gp/-/<generic product id>/<product id>).
            is ContentEvent.OnProductClicked ->
              loaded.products.firstOrNull { it.productId == event.id }?.let { product ->
                analytics.navigate(
                  DeepLinkParser.buildProductUrlByIds(product.genericProductId, product.productId),
                  AnalyticsEvents.EventLocation.STORE,
                )
              }
          }
        })
    } else {
      // With no loaded value, Loading is returned only while promo is loading; any other state
      // (a failure) hides the promotion.
      return when {
        promo.isLoading() -> PromoState.Loading
        else -> PromoState.NotShown
      }
    }
  }
}
