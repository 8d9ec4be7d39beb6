package st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AnalyticsEvents
import unnamed.CategoryOptions
import unnamed.EmptyEventSink
import unnamed.NavigationTarget
import kotlinx.collections.immutable.persistentListOf
import unnamed.Screen
import unnamed.UiState

/**
 * Parcelize saves only the three constructor values, so each must remain parcelable.
 */
@Parcelize
class ItemDetailsCategoryScreen(
    val categoryId: Int?,
    val product: AddableProduct?,
    val type: AnalyticsEvents.EventLocation
) : Screen {

    data class State(
        val hasUnsavedChanges: Boolean = false,
        val areCategoriesLoading: Boolean = false,
        val canChangeCategory: Boolean = true,
        val categoryOptions: CategoryOptions<CategoryOption> = persistentListOf(),
        val selectedCategoryOption: CategoryOption.Category? = null,
        val suggestedCategory: RegistryCategory? = null,
        val eventSink: (Event) -> Unit = EmptyEventSink()
    ) : UiState

    sealed interface Event : NavigationTarget {
        data class CategoryOptionSelected(val option: CategoryOption) : Event
    }

    sealed interface CategoryOption {
        val title: String

        data class Category(val underlying: RegistryCategory) : CategoryOption {
            /**
             * Read once at construction; as body properties they stay out of equals, which
             * compares only underlying.
             */
            val id: Int = underlying.id
            override val title: String = underlying.title
        }

        data class AddNewCategory(override val title: String) : CategoryOption
    }
}
