package st.babyli.babylist.feature.registry.wishlist.menu

import color.FavoriteColor
import kotlinx.parcelize.Parcelize
import preference.Preference
import screen.Screen
import st.babyli.babylist.feature.registry.wishlist.ShoeSizeScreen.ShoeSizeTab
import st.babyli.babylist.feature.registry.wishlist.SizeOptions
import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.UiEvent
import unnamed.UiState

/**
 * Parcelize generates the Parcelable code from the constructor, so attributeData must itself be
 * parcelable.
 */
@Parcelize
data class WishlistPreferencesScreen(
    val attributeData: RegistryAttributeData,
) : Screen {
    /**
     * As a data class, equality includes eventSink, so a new lambda instance makes otherwise
     * identical states unequal.
     */
    data class State(
        val clothingSize: SizeOptions.ClothingSize?,
        val shoeSize: SizeOptions.ShoeSize?,
        val shoeTab: ShoeSizeTab,
        val loves1: Preference,
        val loves2: Preference,
        val needs: Preference,
        val pleaseNo: Preference,
        val favoriteColor: FavoriteColor?,
        val isLoading: Boolean,
        val showUnsavedChangesModal: Boolean,
        val eventSink: (Event) -> Unit,
    ) : UiState

    sealed interface Event : UiEvent {
        data class ShoeSizeTapped(
            val size: SizeOptions.ShoeSize,
        ) : Event

        data class ClothingSizeTapped(
            val size: SizeOptions.ClothingSize,
        ) : Event

        data class TabSelected(
            val tab: ShoeSizeTab,
        ) : Event

        data class LovesOneUpdated(
            val loves: Preference,
        ) : Event

        data class LovesTwoUpdated(
            val loves: Preference,
        ) : Event

        data class NeedsUpdated(
            val needs: Preference,
        ) : Event

        data class PleaseNoUpdated(
            val pleaseNo: Preference,
        ) : Event

        /**
         * The color is non-null, so this event can set a favorite color but can never clear it
         * back to the null that State allows.
         */
        data class FavoriteColorUpdated(
            val favoriteColor: FavoriteColor,
        ) : Event

        data object BackPressed : Event

        data object SaveClicked : Event

        data object DoNotSaveClicked : Event

        data object DismissUnsavedChangesModal : Event
    }
}
