package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

public class PromotionalProductsPresenter(
  private val repository: FeaturedProductsSource,
  private val analytics: DeeplinkNavigator,
  private val utility: EventTracker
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
      ImpressionEffect {
        utility event AnalyticEvent.promotionImpression(loaded)
        analytics.addPreLaunchTarget(loaded)
      }
      return PromoState.Shown(
        loaded.title,
        loaded.link,
        loaded.products.toImmutableList(),
        productSelected = { product ->
          utility event AnalyticEvent.promotionProductSelected(product)
          val featured = loaded.copy(highlighted = product)
          analytics.openProductPage(featured)
        })
    } else {
      // With no loaded value, Loading is returned only while promo.isLoading; any other state
      // hides the promotion.
      return when {
        promo.isLoading -> PromoState.Loading
        else -> PromoState.NotShown
      }
    }
  }
}
