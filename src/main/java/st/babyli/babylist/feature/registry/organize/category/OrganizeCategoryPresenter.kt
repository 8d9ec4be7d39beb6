/*
 * Drives the organize-categories screen: the category list and a loading flag live in Compose
 * state, are read into a fresh State on each composition, and UI events go to navigation, a
 * preference write, or coroutines for dialogs, moves and deletes. Both states are internal so the
 * extension-function handlers in this package can change them.
 */
package st.babyli.babylist.feature.registry.organize.category

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.edit
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen.Event
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AddCategoryDialogOverlay
import unnamed.BottomAlertOverlay
import unnamed.DialogHost
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.OverlayDefaults
import unnamed.AppColors as Palette
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryCategoryComparator
import unnamed.ActiveRegistryRepository
import unnamed.StringResolver
import unnamed.getBooleanAsState

class OrganizeCategoryPresenter(

    private val navigator: Navigator,
    internal val registryRepository: ActiveRegistryRepository,
    internal val errorReporter: ErrorReporter,
    private val preferences: SharedPreferences,
    internal val dialogHost: DialogHost,
    internal val stringResources: StringResolver,

    ) : Presenter<OrganizeCategoryScreen.State> {

    /**
     * Seeded once from the repository's registry, sorted and given its items; a null registry
     * gives an empty list.
     */
    internal val categoriesState = mutableStateOf(registryRepository.getRegistry2()
        ?.categories
        ?.sortedWith(RegistryCategoryComparator())
        ?.buildCategories().orEmpty())

    /**
     * Raised only for a confirmed delete; the move handler also clears it.
     */
    internal val loadingState = mutableStateOf(false)

    fun List<RegistryCategory>.buildCategories(): List<RegistryCategory> {
        // Items are reread on each call, and a null registry leaves every category with none.
        // Example: items with categoryId 3, 3 and 5 over categories 3 and 7 give 3 two items and 7
        // none, and the item for 5 is dropped.
        val items = registryRepository.getRegistry2()?.items ?: emptyList()
        return map { category ->
            category.copy(
                regItems = items.filter { item ->
                    item.categoryId == category.id
                }
            )
        }
    }

    @Composable
    override fun present(): OrganizeCategoryScreen.State {
        dialogHost.init()

        // Work launched here is cancelled when the composition leaves, which stops any pending
        // dialog or repository call.
        val scope = rememberCoroutineScope()

        // Same key that PeekABooAnimationShown writes, so the animation is requested until that
        // event arrives.
        val hasSeenPeekABoo by preferences.getBooleanAsState("has_seen_organize_category_peek_animation")

        val isLoading by loadingState
        val categories by categoriesState

        return OrganizeCategoryScreen.State(
            isLoading = isLoading,
            categories = categories,
            shouldShowPeekABooAnimation = !hasSeenPeekABoo,
        ) { event ->
            when (event) {
                Event.AddCategoryClicked -> scope.launch { dialogHost.dispatchDialogEvent(AddCategoryDialogOverlay(registryCategories = categoriesState.value)) }
                Event.OnBackPressed -> navigator.pop()
                is Event.CategoryClicked -> navigator.goTo(OrganizeItemsScreen(categoryId = event.category.id))
                Event.PeekABooAnimationShown -> preferences.edit { putBoolean("has_seen_organize_category_peek_animation", true) }
                is Event.MoveCategory -> scope.launch { handleMoveCategory(event) }
                is Event.DeleteCategoryClicked -> scope.launch { handleDeleteCategoryClicked(event) }
            }
        }
    }

    internal suspend fun deleteCategory(category: RegistryCategory) {
        // Suspends until the sheet reports a primary click or a dismiss.
        val result = dialogHost.dispatchDialogEvent(
            BottomAlertOverlay(
                headingTitle = stringResources.getString(R.string.delete_category_title),
                headingBody = stringResources.getString(R.string.delete_item_description),
                primaryButtonText = stringResources.getString(R.string.delete),
                dismissText = stringResources.getString(R.string.cancel),
                primaryTextColor = Palette.alertAccent,
                dismissTextColor = OverlayDefaults.background,
            )
        )

        when (result) {
            BottomAlertOverlay.Event.PrimaryButtonClicked -> {
                // Cleared below after success or failure alike.
                loadingState.value = true

                registryRepository.addCategory(category).onSuccess {
                    // remove drops the first element equal to category, if there is one; the rest
                    // are resorted and given fresh items.
                    val newList = categoriesState.value.toMutableList().apply {
                        remove(category)
                    }.sortedWith(RegistryCategoryComparator())

                    categoriesState.value = newList.buildCategories()

                }.onFailure {
                    errorReporter.showThrowable(it)
                }

                loadingState.value = false

            }

            // Dismiss leaves the list and the flag untouched.
            BottomAlertOverlay.Event.Dismiss -> {

            }
        }
    }


    /**
     * Only the navigator is passed per screen; the other dependencies come from the implementer.
     */
    fun interface Factory {
        fun create(navigator: Navigator): OrganizeCategoryPresenter
    }

}
