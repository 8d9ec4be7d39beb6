/*
 * Presents the greeting editor and also serves as the save toolbar's host. The edited text lives
 * in one mutable state held by the presenter, seeded from the active registry's note. Each
 * composition merges it with the toolbar presenter's state. bindScope performs the save: it sends
 * the trimmed text to the repository, shows failures through the error reporter, and on success
 * pops with Saved and logs an analytics nav click.
 */
package st.babyli.babylist.feature.registry.details.greeting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.greeting.EditGreetingScreen.GreetingEvent
import st.babyli.babylist.feature.registry.details.greeting.EditGreetingScreen.State
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.NavItem
import unnamed.ActiveRegistryRepository

class EditGreetingPresenter(
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
    private val analytics: EventTracker,
    toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory
) : Presenter<State>, SaveToolbarPresenter.ToolbarHost {

    fun interface PresenterFactory {
        fun create(navigator: Navigator): EditGreetingPresenter
    }

    private val toolbarPresenter: SaveToolbarPresenter = toolbarPresenterFactory.createPresenter(this, navigator)

    /**
     * Read once at construction and kept as the baseline for change detection. It is null when
     * there is no active registry or the registry has no note.
     */
    private val originalGreeting = registryRepository.getRegistry2()?.note
    /**
     * Kept in a field outside composition, so the text lasts as long as the presenter and
     * bindScope reads the latest edit from here.
     */
    private val stateHolder = mutableStateOf(
        State(
            registryGreeting = originalGreeting ?: "",
            saveToolbarState = SaveToolbarScreen.SaveToolbarState(),
            eventSink = {}
        )
    )

    @Composable
    override fun present(): State {
        // Reading through the delegate subscribes this composition to stateHolder, so each
        // OnGreetingChanged write triggers recomposition with the new text.
        val state by remember { stateHolder }
        return state.copy(
            saveToolbarState = toolbarPresenter.present(),
            eventSink = { event ->
                when (event) {
                    is GreetingEvent.OnGreetingChanged ->
                        stateHolder.value = stateHolder.value.copy(registryGreeting = event.greeting)
                }
            }
        )
    }

    /**
     * The comparison uses the untrimmed text, so adding a trailing space counts as a change. With
     * no stored note, originalGreeting is null, and even an empty greeting then compares unequal
     * and returns true.
     */
    override fun canSaveUnchanged(): Boolean = stateHolder.value.registryGreeting != originalGreeting

    override fun isSaving(): Boolean = false

    /**
     * Loading is switched on before the coroutine starts, so the toolbar reflects it at once. Each
     * of the three outcomes below (no registry, failed result, successful result) switches it off
     * again.
     */
    override fun bindScope(coroutineScope: CoroutineScope) {
        toolbarPresenter.setLoading(true)
        coroutineScope.launch {
            if (registryRepository.getRegistry2() == null) {
                toolbarPresenter.setLoading(false)
                return@launch
            }
            val result = registryRepository.updateRegistry(
                UpdateRegistryData(
                    note = stateHolder.value.registryGreeting.trim()
                ),
                null
            )
            // On failure the screen stays open and the user's text is kept, so another save can be
            // attempted.
            result.exceptionOrNull()?.let {
                toolbarPresenter.setLoading(false)
                errorReporter.showThrowable(it)
            }
            // Loading is cleared before popping. The Saved result goes back to the previous
            // screen, and the analytics event is sent after navigation.
            if (result.isSuccess) {
                toolbarPresenter.setLoading(false)
                navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                analytics.trackNavClick(
                    AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN,
                    NavItem.Greeting
                )
            }
        }
    }
}
