/*
 * Drives the edit-category screen. It looks up the category for the screen's id once at
 * construction and keeps the title and privacy choice in Compose state, which present turns into a
 * new State each time it runs. A nested save-toolbar presenter receives this instance as its
 * dependencies, the ToolbarHost role this class implements. Saving either creates a category
 * through updateSettings or copies and saves the existing one, then pops back with the category or
 * reports the error.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen.EditCategoryEvent
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository

class EditCategoryPresenter(
    private val screen: EditCategoryScreen,
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
    saveToolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<EditCategoryScreen.State>, SaveToolbarPresenter.ToolbarHost {

    private val saveToolbarPresenter: SaveToolbarPresenter = saveToolbarPresenterFactory
        .newPresenter(dependencies = this, navigator, screen = SaveToolbarScreen(backIcon = BackIcon.BackArrow))

    /**
     * Null when the registry or its categories are absent or no category matches; it is read once,
     * so later repository changes are not picked up here.
     */
    private val category = registryRepository.getRegistry2()?.categories?.find { it.id == screen.categoryId }
    private val isNew = screen.categoryId == null
    /**
     * A category that is not found counts as editable, so a new category gets an enabled title
     * field.
     */
    private val isEditable = category?.isEditable ?: true
    private val initialTitle = category?.title.orEmpty()
    private val initialIsPrivate = category?.isPrivate == true
    private var titleState = mutableStateOf(initialTitle)
    private var privateState = mutableStateOf(initialIsPrivate)
    private var isLoadingState = mutableStateOf(false)
    private var isSavingState = mutableStateOf(false)

    // Title error is only reported once a save has been attempted
    private val isSaveEnabled: State<Boolean> = derivedStateOf {
        // True only after a save attempt with a blank title: a title of three spaces after
        // pressing save gives true, and typing "Toys" turns it back to false without another save.
        isSavingState.value && titleState.value.isBlank()
    }

    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: EditCategoryScreen): EditCategoryPresenter
    }

    @Composable
    override fun present(): EditCategoryScreen.State {
        val saveToolbarState = saveToolbarPresenter.present()
        return EditCategoryScreen.State(
            saveToolbarState = saveToolbarState,
            isNew = isNew,
            title = titleState.value,
            isLoading = isLoadingState.value,
            isPrivate = privateState.value,
            isEditable = isEditable,
            titleHasError = isSaveEnabled.value,
            eventSink = {
                when (it) {
                    is EditCategoryEvent.TitleUpdated -> titleState.value = it.titleInput
                    is EditCategoryEvent.PrivacyCheckChanged -> privateState.value = it.isChecked
                }
            },
        )
    }

    override fun canSaveUnchanged(): Boolean {
        // True when the title or the privacy flag differs from its starting value, e.g. renaming
        // "Toys" to "Gear" or flipping the switch.
        return titleState.value != initialTitle || privateState.value != initialIsPrivate
    }

    override fun isSaving(): Boolean {
        // Reports the in-flight request flag, not the save-attempted flag.
        return isLoadingState.value
    }

    override fun bindScope(scope: CoroutineScope) {
        // ON SAVE
        isSavingState.value = true
        // A blank title stops here before any loading or repository call, and the attempt flag
        // stays set so the field keeps showing its error.
        if (isSaveEnabled.value) return
        isLoadingState.value = true
        scope.launch {
            val result = if (isNew) {
                // CREATE
                registryRepository.updateSettings(titleState.value, privateState.value)
            } else {
                // UPDATE
                val currentCategory = category
                // An id was given but no category matched it, so there is nothing to copy and the
                // screen stays open.
                if (currentCategory == null) {
                    isLoadingState.value = false
                    errorReporter.showThrowable(IllegalStateException("Category not found for id=${screen.categoryId}"))
                    return@launch
                }
                val updatedCategory = currentCategory.copy(
                    title = titleState.value,
                    isPrivate = privateState.value,
                )
                // The saved copy is what the screen hands back.
                registryRepository.saveCategory(category = updatedCategory).map { updatedCategory }
            }
            // Both outcomes clear the loading flag, but only success leaves the screen and hands
            // the category back to the caller.
            result.onSuccess { resultCategory ->
                isLoadingState.value = false
                navigator.pop(EditCategoryScreen.Result(resultCategory))
            }
            result.onFailure { e ->
                isLoadingState.value = false
                errorReporter.showThrowable(e)
            }
        }
    }
}
