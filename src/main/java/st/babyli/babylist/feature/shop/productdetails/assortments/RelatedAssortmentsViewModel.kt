/*
 * Holds the injected collaborators and mutable state for the related-assortments flow of a product
 * details screen. It is created through a Dagger assisted factory: callers supply only the screen,
 * and the rest comes from injection. Two flows start as false and null and hold the loading state
 * and the currently selected product.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import st.babyli.babylist.utility.EventTracker as Strings
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator as AnalyticsReporter
import unnamed.DirectAddToRegistryHandler
import com.slack.circuit.runtime.Navigator
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState.Product as ProductDetailsItem

internal class RelatedAssortmentsViewModel @AssistedInject constructor(
    @Assisted private val screen: ProductDetailsRelatedAssortmentsScreen,
    private val navigator: Navigator,
    private val analytics: AnalyticsReporter,
    private val strings: Strings,
    directAddToRegistryHandlerFactory: DirectAddToRegistryHandler.Factory,
) {

    /**
     * The event location is fixed to PDP.
     */
    private val origin: AnalyticsEvents.EventLocation = AnalyticsEvents.EventLocation.PDP
    /**
     * The add-to-registry handler is built with RELATED_ASSORTMENTS as its location, separate from
     * origin.
     */
    private val relatedStore: DirectAddToRegistryHandler =
        directAddToRegistryHandlerFactory.create(AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS)

    private val isLoading = MutableStateFlow(false)
    private val selectedItem = MutableStateFlow<ProductDetailsItem?>(null)

    @AssistedFactory
    interface Factory {
        fun create(screen: ProductDetailsRelatedAssortmentsScreen): RelatedAssortmentsViewModel
    }
}
