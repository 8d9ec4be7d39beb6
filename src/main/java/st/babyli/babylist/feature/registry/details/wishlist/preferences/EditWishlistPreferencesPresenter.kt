/*
 * Backs the screen for editing wishlist preferences. It fills four text fields and a favorite
 * color from the active registry's attribute data, applies edits from the UI, and writes the
 * trimmed values back to the repository. The init block keeps the loaded values in screenState,
 * which stays the baseline that canSaveUnchanged compares against, while state holds the live copy
 * that eventSink rewrites. present() adds the state of a save toolbar presenter that receives this
 * object as its ToolbarHost, the interface that canSaveUnchanged, isSaving and bindScope
 * implement.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.FavoriteColor
import unnamed.NavItem
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository

/**
 * Built per screen through PresenterFactory; navigator goes to the toolbar presenter and is also
 * used to pop with a Saved result after a successful update.
 */
class EditWishlistPreferencesPresenter(
    private val navigator: Navigator,
    private val screen: EditWishlistPreferencesScreen,
    private val presenterFactory: SaveToolbarPresenter.PresenterFactory,
    private val registryRepository: ActiveRegistryRepository,
    private val analytics: EventTracker,
    private val errorHandler: ErrorReporter
) : Presenter<EditWishlistPreferencesScreen.State>, SaveToolbarPresenter.ToolbarHost {
    /**
     * Snapshot of the values loaded at construction; it is never reassigned, so it remains the
     * change-detection baseline while state is edited.
     */
    private val screenState: EditWishlistPreferencesScreen.State

    init {
        // If there is no registry or it has no attribute data, the screen starts from the State
        // defaults with only the event sink set.
        val registry = registryRepository.getRegistry2()
        val data = registry?.attributeData
        screenState = if(registry != null && data != null) {
            // Only LOVES entries are kept, in list order: the first two fill loves1 and loves2,
            // and any later ones are not shown; pleaseNo and needs likewise take only the first
            // matching entry.
            val loves = data.preferences
                .filter { it.affinity == RegistryAttributeData.Preference.Affinity.LOVES }
            // Each field starts with the cursor at the end of its text
            EditWishlistPreferencesScreen.State(
                loves1 = loves.getOrNull(0)?.name.let { name ->
                    val length = name?.length ?: 0
                    // A missing entry gives empty text with the cursor at 0, and a name such as
                    // "Books" gives TextRange(5, 5).
                    TextFieldValue(
                        text = name ?: "",
                        selection = TextRange(length, length)
                    )
                },
                loves2 = loves.getOrNull(1)?.name.let { name ->
                    val length = name?.length ?: 0
                    TextFieldValue(
                        text = name ?: "",
                        selection = TextRange(length, length)
                    )
                },
                pleaseNo = data.preferences
                    .firstOrNull { it.affinity == RegistryAttributeData.Preference.Affinity.PLEASE_NO }
                    ?.name.let { name ->
                        val length = name?.length ?: 0
                        TextFieldValue(
                            text = name ?: "",
                            selection = TextRange(length, length)
                        )
                    },
                needs = data.preferences
                    .firstOrNull { it.affinity == RegistryAttributeData.Preference.Affinity.NEEDS }
                    ?.name.let { name ->
                        val length = name?.length ?: 0
                        TextFieldValue(
                            text = name ?: "",
                            selection = TextRange(length, length)
                        )
                    },
                favoriteColor = data.favoriteColor,
                eventSink = ::eventSink,
            )
        } else {
            EditWishlistPreferencesScreen.State(
               eventSink = ::eventSink,
            )
        }
    }

    /**
     * Each update event replaces one field of state through copy, and because state is Compose
     * state the next present() returns the new value; any other event type throws
     * NoWhenBranchMatchedException.
     */
    private fun eventSink(event: EditWishlistPreferencesScreen.Event) {
        when(event) {
            is EditWishlistPreferencesScreen.Event.LovesOneUpdated -> {
                state = state.copy(loves1 = event.loves)
            }
            is EditWishlistPreferencesScreen.Event.LovesTwoUpdated -> {
                state = state.copy(loves2 = event.loves)
            }
            is EditWishlistPreferencesScreen.Event.NeedsUpdated -> {
                state = state.copy(needs = event.needs)
            }
            is EditWishlistPreferencesScreen.Event.PleaseNoUpdated -> {
                state = state.copy(pleaseNo = event.pleaseNo)
            }
            is EditWishlistPreferencesScreen.Event.FavoriteColorUpdated -> {
                state = state.copy(favoriteColor = event.favoriteColor)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Declared after the init block, so its initializer runs once screenState has been assigned;
     * both start as the same State object.
     */
    private var state by mutableStateOf(
        value = screenState
    )

    @Composable
    override fun present(): EditWishlistPreferencesScreen.State {
        // remember keeps a single toolbar presenter across recompositions, so it is created only
        // on first composition.
        val toolbarPresenter = remember { presenterFactory.createPresenter(this, navigator) }
        val toolbarState = toolbarPresenter.present()
        // The toolbar state is attached on every present call and never written into state, so
        // state itself keeps the default toolbarState.
        return state.copy(toolbarState = toolbarState)
    }

    /**
     * True when any field text or the color differs from the loaded snapshot; only text is
     * compared, untrimmed, so moving the cursor in an unchanged field keeps it false, while adding
     * a trailing space makes it true.
     */
    override fun canSaveUnchanged(): Boolean = screenState.loves1.text != state.loves1.text
            || screenState.loves2.text != state.loves2.text
            || screenState.needs.text != state.needs.text
            || screenState.pleaseNo.text != state.pleaseNo.text
            || screenState.favoriteColor != state.favoriteColor

    // True when any preference is longer than 30 characters
    override fun isSaving(): Boolean = listOf(state.loves1, state.loves2, state.pleaseNo, state.needs).any { field ->
        field.text.length > 30
    }

    /**
     * Reads the registry again rather than using the snapshot; with no registry or attribute data
     * it returns without saving or changing isLoading.
     */
    override fun bindScope(scope: CoroutineScope) {
        val registry = registryRepository.getRegistry2()
        val data = registry?.attributeData
        if(registry == null || data == null) {
            return
        }
        // Fields are trimmed and blank ones are dropped, so "  " in loves2 yields no entry; this
        // list replaces the whole preference list, so entries not tied to a field, such as a third
        // LOVES, are not kept.
        val locaData = data.copy(
            favoriteColor = state.favoriteColor,
            preferences = listOf(
                RegistryAttributeData.Preference(affinity = RegistryAttributeData.Preference.Affinity.LOVES, name = state.loves1.text.trim()),
                RegistryAttributeData.Preference(affinity = RegistryAttributeData.Preference.Affinity.LOVES, name = state.loves2.text.trim()),
                RegistryAttributeData.Preference(affinity = RegistryAttributeData.Preference.Affinity.NEEDS, name = state.needs.text.trim()),
                RegistryAttributeData.Preference(affinity = RegistryAttributeData.Preference.Affinity.PLEASE_NO, name = state.pleaseNo.text.trim()),
            ).filter { preference -> preference.name.isNotBlank() }
        )

        // Set before the coroutine starts, so the loading flag is visible for the whole update
        // request.
        state = state.copy(
            isLoading = true
        )

        scope.launch {
            registryRepository.updateAttributes(
                attributeData = locaData,
                null
            ).onSuccess {
                // Analytics and navigation happen only on success; a failure goes to the error
                // reporter and the screen stays open.
                analytics.trackNavClick(
                    location = screen.location,
                    navItem = NavItem.Preferences,
                )
                navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
            }.onFailure { t ->
                errorHandler.showThrowable(t)
            }
            // Clears the loading flag after either outcome, including after the pop on success.
            state = state.copy(isLoading = false)
        }
    }

    /**
     * Used by EditWishlistPresenterFactory to build a presenter for a given navigator and screen.
     */
    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: EditWishlistPreferencesScreen): EditWishlistPreferencesPresenter
    }
}
