/*
 * Defines the edit sizes screen: the arguments it opens with, the events the UI sends, the state
 * the presenter emits, and the fixed option lists for the pickers. The presenter seeds its state
 * from clothingSize and shoeSize and turns each event into a copy of that state.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.AnalyticsEvents
import unnamed.Argument
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize makes the screen Parcelable so it can be saved with navigation state, and a null size
 * means nothing was chosen.
 */
@Parcelize
data class EditSizesScreen(
    val location: AnalyticsEvents.EventLocation,
    val clothingSize: String?,
    val shoeSize: RegistryAttributeData.ShoeSize?
) : Screen {
    /**
     * The size events carry raw string values that the presenter resolves, while the group event
     * carries the group itself.
     */
    sealed interface EditSizesScreenEvent : CircuitUiEvent {
        data class ClothingSizeSelected(val sizeValue: String) : EditSizesScreenEvent
        data class ShoeSizeGroupSelected(val group: Argument.ShoeSize.ShoeSizeGroup) : EditSizesScreenEvent
        data class ShoeSizeSelected(val sizeValue: String) : EditSizesScreenEvent
    }

    /**
     * shoeSizeGroup is never null while shoeSize may be, because choosing a group clears the shoe
     * size.
     */
    data class State(
        val isLoading: Boolean,
        val shoeSize: Argument.ShoeSize?,
        val clothingSize: Argument.ClothingSize?,
        val shoeSizeGroup: Argument.ShoeSize.ShoeSizeGroup,
        val toolbarState: SaveToolbarScreen.SaveToolbarState,
        val eventSink: (EditSizesScreenEvent) -> Unit
    ) : CircuitUiState

    companion object {
        // Each option list starts with an em dash entry ahead of the size values.
        val shoeSizeOptionsByGroup = persistentMapOf(
            Argument.ShoeSize.ShoeSizeGroup.Baby to (listOf("\u2014") +
                Argument.ShoeSize.BabyShoeSize.entries.map { it.sizeValue }).toImmutableList(),
            Argument.ShoeSize.ShoeSizeGroup.Toddler to (listOf("\u2014") +
                Argument.ShoeSize.ToddlerShoeSize.entries.map { it.sizeValue }).toImmutableList(),
            Argument.ShoeSize.ShoeSizeGroup.Kids to (listOf("\u2014") +
                Argument.ShoeSize.KidsShoeSize.entries.map { it.sizeValue }).toImmutableList()
        )

        /**
         * The clothing list is built the same way as the shoe lists, from every ClothingSize entry
         * in declaration order.
         */
        val clothingSizeOptions =
            (listOf("\u2014") + Argument.ClothingSize.entries.map { it.sizeValue }).toImmutableList()
    }
}
