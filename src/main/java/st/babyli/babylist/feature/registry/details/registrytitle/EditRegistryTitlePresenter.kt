/*
 * Keeps the editable title of the active registry in Compose state, updates it from text-field
 * events and validates it on every composition. It acts as the ToolbarHost of its save toolbar
 * presenter. A save sends the trimmed title to the repository, and success pops the screen with a
 * Saved result.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen.State
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.NavItem
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResourceResolver

class EditRegistryTitlePresenter(
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
    private val resources: ResourceResolver,
    private val analytics: EventTracker,
    factory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<State>, SaveToolbarPresenter.ToolbarHost {
    /**
     * Receives this presenter as its ToolbarHost, whose canSaveUnchanged, isSaving and bindScope
     * are overridden below.
     */
    private val saveToolbarPresenter = factory.createPresenter(this, navigator)
    /**
     * A snapshot taken at construction; null when there is no registry, and then the field starts
     * as "".
     */
    private val originalTitle = registryRepository.getRegistry2()?.title
    private val titleState = mutableStateOf(
        EditRegistryTitleScreen.State(
            isWishlist = registryRepository.getRegistry2()?.isWishlist() ?: false,
            title = originalTitle.orEmpty(),
        )
    )

    @Composable
    override fun present(): State = remember { titleState }.value.copy(
        saveToolbarState = saveToolbarPresenter.present(),
        titleError = titleErrorMessage(),
        eventSink = remember(this) {
            { event ->
                when (event) {
                    is EditRegistryTitleScreen.Event.OnTitleChanged -> {
                        titleState.value = titleState.value.copy(title = event.name)
                    }
                }
            }
        }
    )

    /**
     * True once the text differs from the snapshot, for example "Baby" edited to "Babies". With no
     * registry the snapshot is null, so even the starting "" counts as different.
     */
    override fun canSaveUnchanged(): Boolean {
        return titleState.value.title != originalTitle
    }

    /**
     * True exactly when titleErrorMessage returns a message.
     */
    override fun isSaving(): Boolean {
        return titleErrorMessage() != null
    }

    override fun bindScope(scope: CoroutineScope) {
        // Loading is switched on before the coroutine starts, and each exit path below switches it
        // off.
        saveToolbarPresenter.setLoading(true)
        scope.launch {
            if (registryRepository.getRegistry2() == null) {
                saveToolbarPresenter.setLoading(false)
                return@launch
            }
            // Only the stored title is trimmed, while validation counts the raw text, so "
            // Nursery  " passes at 11 characters and is saved as "Nursery".
            registryRepository.updateRegistry(
                UpdateRegistryData(title = titleState.value.title.trim()),
                null,
            ).onFailure {
                saveToolbarPresenter.setLoading(false)
                errorReporter.showThrowable(it)
            }.onSuccess {
                saveToolbarPresenter.setLoading(false)
                navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                analytics.trackNavClick(
                    location = AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN,
                    navItem = NavItem.Title
                )
            }
        }
    }

    private fun titleErrorMessage(): String? {
        val currentTitle = titleState.value.title
        // Empty is checked first. Exactly 55 characters passes and 56 fails, and a title of only
        // spaces is not empty.
        return when {
            currentTitle.isEmpty() -> resources.getString(R.string.required_field)
            currentTitle.length > 55 -> {
                resources.getString(R.string.title_character_limit, 55)
            }

            else -> null
        }
    }

    fun interface Factory {
        fun create(navigator: Navigator): EditRegistryTitlePresenter
    }
}
