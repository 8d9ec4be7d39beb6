/*
 * Declares a Circuit screen that is keyed only by an analytics event location, together with the
 * events its UI can raise, the state it renders and the per-item models of the feed list. The UI
 * reads State.items and sends each user action back through State.eventSink as a FeedItemsEvent.
 * Each ItemModel wraps one FeedItem subtype, and the products and health-validator variants also
 * carry data prepared for rendering.
 */
package st.babyli.babylist.feature.feed.items

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.model.feed.BrandsFeedItem
import st.babyli.babylist.model.feed.FeedItem
import st.babyli.babylist.model.feed.HbbFeedItem
import st.babyli.babylist.model.feed.HealthValidatorFeedItem
import st.babyli.babylist.model.feed.InstagramFeedItem
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.feed.ProductsFeedItem
import st.babyli.babylist.model.feed.RegistryChecklistFeedItem
import st.babyli.babylist.model.feed.VideoFeedItem
import st.babyli.babylist.model.product.ProductTileModel
import unnamed.AnalyticsEvents
import unnamed.BrandTilesState
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize generates the Parcelable implementation, so location must be a type Parcelize can
 * write into a Parcel.
 */
@Parcelize
public data class FeedItemsScreen(val location: AnalyticsEvents.EventLocation) : Screen {
    public sealed interface FeedItemsEvent : CircuitUiEvent {
        /**
         * Carries the item's list position as well as the item itself.
         */
        public data class ItemViewed(val item: FeedItem, val index: Int) : FeedItemsEvent
        public data object GoToAddItems : FeedItemsEvent
        public data class ProductCardClicked(val product: ProductTileModel, val index: Int) : FeedItemsEvent
        public data class AddProductClicked(val product: ProductTileModel) : FeedItemsEvent
        /** A video tile tapped (FeedItemsUi's VideoFeedTile). */
        public data class VideoClickAction(val itemModel: ItemModel.VideoItemModel) : FeedItemsEvent

        /**
         * Every click variant exposes item, so a handler can read it without matching the subtype;
         * UrlClicked accepts any FeedItem plus an explicit url, while the others require a
         * specific subtype.
         */
        public sealed interface ItemClicked : FeedItemsEvent {
            public val item: FeedItem

            public data class ChecklistClicked(override val item: RegistryChecklistFeedItem) : ItemClicked
            public data class HbbClicked(override val item: HbbFeedItem) : ItemClicked
            public data class LinkClicked(override val item: LinkFeedItem) : ItemClicked
            public data class UrlClicked(override val item: FeedItem, val url: String) : ItemClicked
        }
    }

    /**
     * eventSink is the only path from the UI back to whoever builds this state; isLoading and
     * items are separate fields, so items may be shown while loading.
     */
    public data class State(
        val items: List<ItemModel>,
        val isLoading: Boolean,
        val brandTilesState: BrandTilesState,
        val eventSink: (FeedItemsEvent) -> Unit
    ) : CircuitUiState

    /**
     * Sealed, so a when over the variants must be exhaustive, and each variant narrows item to one
     * FeedItem subtype.
     */
    public sealed interface ItemModel {
        public val item: FeedItem

        public data class RegistryChecklistItemModel(override val item: RegistryChecklistFeedItem) : ItemModel

        public data class InstagramItemModel(override val item: InstagramFeedItem) : ItemModel

        public data class LinkItemModel(override val item: LinkFeedItem) : ItemModel

        public data class HbbItemModel(override val item: HbbFeedItem) : ItemModel

        public data class VideoItemModel(override val item: VideoFeedItem) : ItemModel

        public data class BrandsItemModel(override val item: BrandsFeedItem) : ItemModel

        /**
         * productModels is read-only through this reference.
         */
        public data class UniversalProductsModel(
            override val item: ProductsFeedItem,
            val productModels: ImmutableList<ProductTileModel>
        ) : ItemModel

        public data class HealthValidatorModel(
            override val item: HealthValidatorFeedItem,
            val healthValidatorState: HealthValidatorSheetScreen.ScreenState
        ) : ItemModel
    }
}
