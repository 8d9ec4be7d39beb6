/*
 * Runs the category picker for an item detail screen. It reads the active registry, builds the
 * option list with a trailing new-category entry, and tracks the selected category. The starting
 * selection comes from a pending suggestion or the item's stored category, and otherwise a
 * one-time effect fills it. Picking the new-category entry opens EditCategoryScreen, whose result
 * comes back through the answering navigator and sets the selection.
 */
package st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen.CategoryOption.ExistingCategoryOption
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen.CategoryOption.NewCategoryOption
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.StringResolver

class ItemDetailsCategoryPresenter @AssistedInject constructor(
    @Assisted private val screen: ItemDetailsCategoryScreen,
    @Assisted private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val stringResolver: StringResolver,
    private val resultChannel: @JvmSuppressWildcards ResultChannel<EditCategoryScreen.Result>,
) : Presenter<ItemDetailsCategoryScreen.UiState> {

    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: ItemDetailsCategoryScreen
        ): ItemDetailsCategoryPresenter
    }

    // Cash funds go to the category with id -13; everything else asks the repository.
    // When neither gives a category, the one with id 0 is used.
    private suspend fun selectDefaultCategory(
        selectedCategory: MutableState<ExistingCategoryOption?>,
        pendingCategory: MutableState<RegistryCategory?>,
    ) {
        // Without a product there is nothing to suggest from, so the selection stays null.
        val product = screen.product ?: return
        if (product.isCashFund) {
            // Each loadCategories call awaits the registry again, and the second call runs only
            // when no category has id -13.
            val category = loadCategories().firstOrNull { it.id == -13 }
                ?: loadCategories().firstOrNull { it.id == 0 }
            selectedCategory.value = category?.let { ExistingCategoryOption(it) }
            return
        }
        // Only a successful suggestion sets pendingCategory, which initialCategory prefers
        // whenever it is recomputed.
        registryRepository.suggestCategory(product)
            .onSuccess { category ->
                pendingCategory.value = category
                selectedCategory.value = ExistingCategoryOption(category)
            }
            .onFailure {
                // On failure pendingCategory is left unchanged, and the selection becomes null if
                // no id 0 category exists.
                val fallbackCategory = loadCategories().firstOrNull { it.id == 0 }
                selectedCategory.value = fallbackCategory?.let { ExistingCategoryOption(it) }
            }
    }

    private suspend fun loadCategories(): List<RegistryCategory> {
        // A failed load and a registry without categories both give an empty list.
        return registryRepository.awaitRegistryLoad().getOrNull()?.categories ?: emptyList()
    }

    @Composable
    override fun present(): ItemDetailsCategoryScreen.UiState {
        val selectedItemId = screen.itemId
        val registry =
            registryRepository.state.collectAsState().value.valueOrNull
        // Recomputed only when the registry instance changes; null when there is no item id, no
        // loaded registry or no matching item.
        val selectedItem = remember(registry) {
            if (selectedItemId == null) return@remember null
            if (registry == null) return@remember null
            registry.items?.firstOrNull { it.id == selectedItemId }
        }
        val categories = registry?.categories
        // The new-category entry is always last, so two categories give three options.
        val categoryOptions = remember(categories) {
            val existingCategories = categories ?: emptyList()
            val existingCategoryOptions = existingCategories.map {
                ExistingCategoryOption(it)
            }
            buildList<ItemDetailsCategoryScreen.CategoryOption> {
                addAll(existingCategoryOptions)
                add(
                    NewCategoryOption(name = stringResolver.getString(R.string.registry_add_category_title_new))
                )
            }.toImmutableList()
        }
        val pendingCategory = rememberRetained {
            mutableStateOf<RegistryCategory?>(null)
        }
        val currentPendingCategory = pendingCategory.value
        // pendingCategory is not a key, so a newly set suggestion changes this value only after
        // the item lookup or the category list changes. The order is the pending suggestion, then
        // the item's categoryId, else null.
        val initialCategory = remember(selectedItem != null, categories) {
            val categories = categories ?: emptyList()
            if (currentPendingCategory != null) {
                categories.firstOrNull { it.id == currentPendingCategory.id }
            } else if (selectedItem != null) {
                categories.firstOrNull { it.id == selectedItem.categoryId }
            } else {
                null
            }
        }
        // Keyed on initialCategory, so a change there replaces whatever the user had selected.
        val selectedCategory = rememberRetained(initialCategory) {
            mutableStateOf(initialCategory?.let { ExistingCategoryOption(it) })
        }
        resultChannel.rememberAnsweringNavigator(navigator, EditCategoryScreen.Result::class) {
            selectedCategory.value = ExistingCategoryOption(it.category)
        }
        LaunchedEffect(Unit) {
            // Runs once per entry into composition, and a selection already present skips the
            // default lookup.
            if (selectedCategory.value != null) return@LaunchedEffect
            selectDefaultCategory(selectedCategory, pendingCategory)
        }
        // An existing item needs canChangeCategory and a type other than CHECKLIST_CATEGORY.
        // Without an item, only cash-fund products are blocked, and a missing product allows
        // changes.
        val changeCategoryAvailable = if (selectedItem != null) {
            selectedItem.canChangeCategory && screen.type != AnalyticsEvents.EventLocation.CHECKLIST_CATEGORY
        } else {
            screen.product?.isCashFund != true
        }
        // Compares ids only. Initial id 5 with selected id 5 gives false, a null initial with any
        // selection gives true, and both null gives false.
        val canSaveChanges = initialCategory?.id != selectedCategory.value?.id
        return ItemDetailsCategoryScreen.UiState(
            canSaveChanges = canSaveChanges,
            canChangeCategory = changeCategoryAvailable,
            categoryOptions = categoryOptions,
            selectedCategoryOption = selectedCategory.value,
            pendingCategory = pendingCategory.value,
            eventSink = { event ->
                when (event) {
                    is ItemDetailsCategoryScreen.Event.CategorySelected -> {
                        when (val option = event.option) {
                            is ExistingCategoryOption -> {
                                selectedCategory.value = option
                            }

                            is NewCategoryOption -> {
                                // The selection is not set here; it changes only when the result
                                // arrives through the answering navigator.
                                resultChannel.goTo(EditCategoryScreen(categoryId = null))
                            }
                        }
                    }
                }
            }
        )
    }
}
