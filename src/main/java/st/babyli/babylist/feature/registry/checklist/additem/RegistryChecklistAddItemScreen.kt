/*
 * Describes the checklist add-item screen. Its arguments are a checklist category name plus an
 * optional catalog slug and search term, and its state lists the stores where the user can look
 * for an item. Each StoreSelection kind has a matching event that carries the same search data, so
 * the UI can pass a tapped store's fields on unchanged. The other events cover back, search, the
 * share tutorial and the checklist nav bar.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class RegistryChecklistAddItemScreen(
    val checklistCategoryName: String,
    val catalogCategorySlug: String?,
    val searchTerm: String?
) : Screen {
    /**
     * The lowercase name is its own field, so the UI uses it as given instead of lowercasing the
     * name itself.
     */
    data class State(
        val checklistCategoryName: String,
        val checklistCategoryNameLowercase: String,
        val stores: ImmutableList<StoreSelection>,
        val eventSink: (RegistryChecklistAddItemEvent) -> Unit
    ) : CircuitUiState

    sealed interface RegistryChecklistAddItemEvent: CircuitUiEvent {
        data object BackPressed : RegistryChecklistAddItemEvent
        data class BabylistShopClicked(val slug: String) : RegistryChecklistAddItemEvent
        data class GoogleClicked(val searchUrl: String, val searchTerm: String) : RegistryChecklistAddItemEvent
        data class SearchPerformed(val query: String) : RegistryChecklistAddItemEvent
        data class ExternalStoreClicked(val searchUrl: String, val storeName: String, val searchTerm: String) : RegistryChecklistAddItemEvent
        data object ShareTutorialClicked : RegistryChecklistAddItemEvent
        data object ChecklistNavBarClicked : RegistryChecklistAddItemEvent
    }

    sealed interface StoreSelection {
        data class Google(val searchUrl: String, val searchTerm: String) : StoreSelection
        data class Babylist(val categorySlug: String) : StoreSelection
        data class ExternalStore(val searchUrl: String, val name: String, @DrawableRes val logoResId: Int, val searchTerm: String) : StoreSelection
    }
}
