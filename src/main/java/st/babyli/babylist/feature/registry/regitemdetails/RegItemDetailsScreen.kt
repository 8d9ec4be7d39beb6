package st.babyli.babylist.feature.registry.regitemdetails

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.product.AddableProduct
import unnamed.AnalyticsEvents
import unnamed.Screen

/**
 * The registry item details screen: [Add] puts a product on the registry, [Edit] opens an item
 * already on it (by its id, on the registry of [Edit.registrySlug] when one is named, else the
 * current one).
 */
sealed interface RegItemDetailsScreen : Screen {
    val eventLocation: AnalyticsEvents.EventLocation

    @Parcelize
    data class Add(
        val addableProduct: AddableProduct,
        override val eventLocation: AnalyticsEvents.EventLocation,
    ) : RegItemDetailsScreen

    @Parcelize
    data class Edit(
        val regItemId: Int,
        override val eventLocation: AnalyticsEvents.EventLocation,
        val registrySlug: String? = null,
    ) : RegItemDetailsScreen

    /**
     * An item of a registry kept elsewhere: the header offers an RSVP to buy it, or shows it as
     * transferred.
     */
    enum class ExternalRegistryState { Rsvp, Transfer }
}
