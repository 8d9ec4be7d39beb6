/*
 * Defines a Circuit screen for choosing a registry category, whose parcelable arguments are an
 * optional item id, an optional product and an event location. Its UiState carries the options,
 * the current selection, a pending category and the save and change flags, and sends
 * CategorySelected through eventSink, which by default is an EmptyEventSink.
 */
package st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import unnamed.EmptyEventSink
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class ItemDetailsCategoryScreen(
    val itemId: Int?,
    val product: AddableProduct?,
    val type: AnalyticsEvents.EventLocation
) : Screen {

    /**
     * Defaults give an empty list with no selection, saving off and changing on.
     */
    data class UiState(
        val canSaveChanges: Boolean = false,
        val canChangeCategory: Boolean = true,
        val categoryOptions: ImmutableList<CategoryOption> = persistentListOf(),
        val selectedCategoryOption: CategoryOption.ExistingCategoryOption? = null,
        val pendingCategory: RegistryCategory? = null,
        val eventSink: (Event) -> Unit = EmptyEventSink()
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /**
         * One event covers both option kinds, so handlers must check which arrived.
         */
        data class CategorySelected(val option: CategoryOption) : Event
    }

    sealed interface CategoryOption {
        val name: String

        data class ExistingCategoryOption(val category: RegistryCategory) : CategoryOption {
            /**
             * Read once at construction; as body properties they stay out of equals, which
             * compares only category.
             */
            val id: Int = category.id
            override val name: String = category.title
        }

        /**
         * Has no id, and equality compares only the name.
         */
        data class NewCategoryOption(override val name: String) : CategoryOption
    }
}
