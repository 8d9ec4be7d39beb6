/*
 * Holds the dependencies and shared state for the product details action footer, and builds its
 * availability label. Dagger's assisted injection supplies the screen, registry handler and
 * session through `Factory.create`, and injects the rest. The add-to-cart and registry-update
 * coroutine extensions reach into its `cartManager`, `registryService`, `errorReporter` and
 * `pdpType`, and each one ends by setting `loading` to false.
 */
package st.babyli.babylist.feature.shop.productdetails.actionfooter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.StringResolver as AndroidStringResolver
import unnamed.DeeplinkNavigator as AppNavigator
import unnamed.AppTypography
import unnamed.CartManager
import unnamed.CartItemRepository as CartRepository
import unnamed.DirectAddToRegistryHandler
import unnamed.ErrorReporter
import unnamed.PriceFormatter as FormattedPrice
import android.content.SharedPreferences as PreferencesRepository
import unnamed.ProductRepository
import unnamed.ProductAvailabilitySubscriber as ProductStockChecker
import unnamed.RegItemListViewModel as RegistryService
import unnamed.UserLoginState as Session
import unnamed.bold

class ProductDetailsActionFooterPresenter @AssistedInject constructor(
    @Assisted val screen: ProductDetailsActionFooterScreen,
    @Assisted val cartOptions: DirectAddToRegistryHandler,
    @Assisted val session: Session,
    val cartRepository: CartRepository,
    val registryService: RegistryService,
    val productRepository: ProductRepository,
    val cartManager: CartManager,
    val stockChecker: ProductStockChecker,
    val errorReporter: ErrorReporter,
    val resources: AndroidStringResolver,
    val priceFormatter: FormattedPrice,
    val preferences: PreferencesRepository,
    val navigator: AppNavigator,
    val analytics: EventTracker
) {

    /**
     * Passed as the event location when items are added to the cart.
     */
    val pdpType = AnalyticsEvents.EventLocation.PDP

    /**
     * Compose state, so UI reading it recomposes when the coroutines reset it to false.
     */
    val loading = mutableStateOf(false)

    /**
     * Returns a label for the given availability and labels. `InvalidProductAttributes` is checked
     * first and overrides any labels with the no-longer-in-stock string. Otherwise the first label
     * is bold, and a non-empty second label follows after one space in the regular style. For
     * example, "Ships" with "tomorrow" gives a bold "Ships" followed by " tomorrow". A second
     * label alone is ignored, and a null or empty first label gives null.
     */
    fun buildLabel(
        action: ProductDetailsActionFooterScreen.Availability,
        firstLabel: String?,
        secondLabel: String?,
    ): AnnotatedString? {
        if (action == ProductDetailsActionFooterScreen.Availability.InvalidProductAttributes) {
            return AnnotatedString(resources.getString(R.string.no_longer_in_stock))
        }
        if (!firstLabel.isNullOrEmpty()) {
            val style = AppTypography.body
            return buildAnnotatedString {
                withStyle(style.bold().toSpanStyle()) {
                    append(firstLabel)
                }

                if (!secondLabel.isNullOrEmpty()) {
                    append(" ")

                    withStyle(style.toSpanStyle()) {
                        append(secondLabel)
                    }
                }
            }
        }
        return null
    }

    @AssistedFactory
    fun interface Factory {
        fun create(
            screen: ProductDetailsActionFooterScreen,
            cartOptions: DirectAddToRegistryHandler,
            session: Session
        ): ProductDetailsActionFooterPresenter
    }
}
