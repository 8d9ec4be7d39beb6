package st.babyli.babylist.feature.registry.wishlist.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.Argument
import unnamed.FavoriteColor
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize generates the Parcelable code from the constructor, so attributeData must itself be
 * parcelable.
 *
 * Joined to the presenter the activity component builds (WishlistPreferencesPresenter, binding
 * 243): the screen holds the wishlist's [attributes] and the section to open at ([data]); its
 * State is the presenter's (sizes as [Argument]s, the four preferences as text fields, the
 * favourite colour, updating while saving, submitting while the unsaved-changes dialog shows, the
 * events the Ui reacts to and the event sink `onEvent`).
 */
@Parcelize
data class WishlistPreferencesScreen(
    val attributes: RegistryAttributeData,
    val data: Category? = null,
) : Screen {
    /** The screen's sections in their order (PreferenceCountJob counts each one's first row from it). */
    enum class Category { Title, ClothingSize, ShoeSize, Preferences, FavoriteColor }

    /**
     * As a data class, equality includes onEvent, so a new lambda instance makes otherwise
     * identical states unequal.
     */
    data class State(
        val clothingSize: Argument.ClothingSize?,
        val shoeSize: Argument.ShoeSize?,
        val shoeSizeCategory: Argument.ShoeSize.ShoeSizeGroup,
        val preferenceLoves: TextFieldValue,
        val preferenceLoves2: TextFieldValue,
        val preferenceNeeds: TextFieldValue,
        val preferenceIsNo: TextFieldValue,
        val favoriteColor: FavoriteColor?,
        val updating: Boolean,
        val submitting: Boolean,
        val events: Flow<Event>,
        val onEvent: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /** The row the screen opens at: the first row of [category]'s section. */
        data class Count(
            val category: Category,
            val index: Int,
        ) : Event

        data class ShoeSizeTapped(
            val size: Argument.ShoeSize,
        ) : Event

        data class ClothingSizeTapped(
            val size: Argument.ClothingSize,
        ) : Event

        data class TabSelected(
            val tab: Argument.ShoeSize.ShoeSizeGroup,
        ) : Event

        data class LovesOneUpdated(
            val loves: TextFieldValue,
        ) : Event

        data class LovesTwoUpdated(
            val loves: TextFieldValue,
        ) : Event

        data class NeedsUpdated(
            val needs: TextFieldValue,
        ) : Event

        data class PleaseNoUpdated(
            val pleaseNo: TextFieldValue,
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
