/*
 * Defines the parcelable offers screen and its Circuit contract. The screen carries a Product, an
 * EventLocation and a nullable regItemId. State holds the product name, image URL and offers that
 * the UI draws, plus an eventSink that receives OfferClicked or Close. Product and ViewOnlyOffer
 * are Parcelable so that the @Parcelize screen can be saved and restored, and so that
 * ViewOnlyOffersSheet can pass the Product through fragment arguments.
 */
package st.babyli.babylist.feature.viewonlyoffers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.PriceDisplay
import unnamed.AnalyticsEvents.EventLocation
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ViewOnlyOffersScreen(
    val product: Product,
    val eventLocation: EventLocation,
    val regItemId: Int?,
) : Screen {

    data class State(
        val productName: String,
        val productImageUrl: String?,
        val offers: ImmutableList<ViewOnlyOffer>,
        val eventSink: (ViewOnlyOffersEvent) -> Unit,
    ) : CircuitUiState

    /**
     * Every event here is also a CircuitUiEvent.
     */
    sealed interface ViewOnlyOffersEvent : CircuitUiEvent {
        data class OfferClicked(val url: String, val storeName: String) : ViewOnlyOffersEvent
        data object Close : ViewOnlyOffersEvent
    }

    @Parcelize
    data class Product(
        val id: Int,
        val title: String?,
        val offers: ImmutableList<ViewOnlyOffer>,
        val imageUrl: String?
    ) : Parcelable

    @Parcelize
    data class ViewOnlyOffer(
        val id: String?,
        val imageResId: Int,
        val priceDisplay: PriceDisplay?,
        val storeName: String,
        val url: String,
    ) : Parcelable
}
