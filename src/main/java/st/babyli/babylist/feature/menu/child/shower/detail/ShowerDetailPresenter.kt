/*
 * Runs the shower detail form as Circuit state. The editable fields live in one mutable state,
 * form, which is null until a stored shower has loaded; a new shower starts with a blank form.
 * Every edit goes through update, which does nothing while form is null. Next checks the name,
 * then sends the edited shower and the kept email-host state through a result channel. That
 * channel's exit-without-saving answer is written back into form. Decline and delete run on the
 * composition's scope behind a modal flag and pop with a result on success.
 */
package st.babyli.babylist.feature.menu.child.shower.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.Event
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.State
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen.State.SaveableState
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen
import st.babyli.babylist.model.registry.Shower
import unnamed.ErrorReporter
import unnamed.ResultChannel
import unnamed.ShowerActionHandler
import unnamed.ShowerActionHandler.ShowerAction
import unnamed.ShowerListLoader

/**
 * A shower's name and date (a stored one when the screen names its id, else a new one). Next
 * opens the email-host form with the shower as edited (the form saves it); a form left without
 * saving hands its hosts back here. A stored shower can be deleted; a new one declined (no shower).
 */
class ShowerDetailPresenter @AssistedInject constructor(
    @Assisted private val screen: ShowerDetailScreen,
    @Assisted private val navigator: Navigator,
    private val repository: ShowerListLoader,
    private val showerActionHandler: ShowerActionHandler,
    private val errorReporter: ErrorReporter,
    private val emailHostNavigation: ResultChannel<EmailHostScreen.ScreenResult>,
) : Presenter<State> {

    /**
     * Dagger builds this factory. The caller supplies the screen and navigator, and injection
     * supplies the rest.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(screen: ShowerDetailScreen, navigator: Navigator): ShowerDetailPresenter
    }

    /** Null while a stored shower is loading. */
    private val form = mutableStateOf<SaveableState?>(
        if (screen.showerId == null) newForm(Shower()) else null
    )

    /**
     * Holds the loaded shower, so Next can pass on its id and other fields while only the name and
     * date change. For a new shower it stays a blank Shower.
     */
    private var shower: Shower = Shower()

    /**
     * A null name becomes empty, and the date is converted to a kotlinx LocalDate.
     * isExistingShower is true only when the shower has an id. present replaces the empty
     * eventSink before the state is returned.
     */
    private fun newForm(shower: Shower) = SaveableState(
        showerName = shower.name.orEmpty(),
        showerDate = shower.eventDate?.date?.toKotlinLocalDate(),
        isBlankNameErrorShown = false,
        emailHostScreenState = EmailHostScreen.SaveableState(),
        isModal = false,
        isExistingShower = shower.id != null,
        eventSink = {},
    )

    @Composable
    override fun present(): State {
        // This scope is tied to the composition, so coroutines launched by events are cancelled
        // when it leaves.
        val scope = rememberCoroutineScope()
        val showerId = screen.showerId
        if (showerId != null) {
            // Keyed on the id, so the effect reruns only if the id changes.
            LaunchedEffect(showerId) {
                // Skips the fetch when a form already exists, so an earlier load and the user's
                // edits are not overwritten.
                if (form.value != null) return@LaunchedEffect
                // first throws when no shower has this id. mapCatching turns that into a failure,
                // so an unknown id reports an error and pops just like a failed fetch.
                repository.getOrFetch()
                    .mapCatching { showers -> showers.first { it.id == showerId } }
                    .onSuccess { loaded ->
                        shower = loaded
                        form.value = newForm(loaded)
                    }
                    .onFailure {
                        errorReporter.showThrowable(it)
                        // After a failed load the screen is left, because there is no form to
                        // show.
                        navigator.pop()
                    }
            }
        }
        // Only an exit without saving is handled: the returned email-host state is kept for the
        // next Next, and other results are ignored here.
        emailHostNavigation.rememberAnsweringNavigator(navigator, EmailHostScreen.ScreenResult::class) { result ->
            if (result is EmailHostScreen.ScreenResult.ExitedWithoutSaving) {
                update { copy(emailHostScreenState = result.saveableState) }
            }
        }

        // Remembered per scope, so recompositions reuse the same lambda. It reads form when an
        // event arrives, not when the lambda is created.
        val eventSink: (Event) -> Unit = remember(scope) {
            { event ->
                when (event) {
                    // Typing keeps the blank-name error only while the name is still empty.
                    is Event.UpdateShowerName -> update {
                        // For example, with the error shown, typing "A" clears it, while an empty
                        // name keeps it; if the error was not shown, it stays off.
                        copy(showerName = event.showerName, isBlankNameErrorShown = isBlankNameErrorShown && event.showerName.isEmpty())
                    }
                    is Event.UpdateShowerDate -> update { copy(showerDate = event.showerDate, isBlankNameErrorShown = false) }
                    // Ignored while form is null. isBlank also treats a name of only spaces as
                    // missing, while the typing rule above clears the error once any character,
                    // even a space, is typed.
                    Event.NextClicked -> form.value?.let { current ->
                        if (current.showerName.isBlank()) {
                            update { copy(isBlankNameErrorShown = true) }
                        } else {
                            // The shower passed on keeps the loaded fields, with the edited name
                            // and the date as ISO text, or null when no date is chosen.
                            emailHostNavigation.goTo(
                                EmailHostScreen(
                                    showerId = showerId,
                                    saveableState = current.emailHostScreenState,
                                    shower = shower.copy(dateString = current.showerDate?.toString(), name = current.showerName),
                                )
                            )
                        }
                    }
                    Event.OnDeclineShower -> {
                        // isModal shows a blocking dialog while the call runs; on failure it is
                        // cleared so the form works again.
                        update { copy(isModal = true) }
                        scope.launch {
                            // Declining records that no shower is planned, passing no shower and
                            // no copy-owner choice.
                            showerActionHandler.handle(ShowerAction.CreateShower(havingShower = false, shower = null, copyOwnerOnEmail = null))
                                .onSuccess { navigator.pop(ShowerDetailScreen.Result.Updated) }
                                .onFailure {
                                    errorReporter.showThrowable(it)
                                    update { copy(isModal = false) }
                                }
                        }
                    }
                    // Without a stored shower there is nothing to delete.
                    Event.DeleteShower -> if (showerId != null) {
                        // Same modal pattern as decline, but success pops with Deleted instead of
                        // Updated.
                        update { copy(isModal = true) }
                        scope.launch {
                            showerActionHandler.handle(ShowerAction.DeleteShower(showerId))
                                .onSuccess { navigator.pop(ShowerDetailScreen.Result.Deleted) }
                                .onFailure {
                                    errorReporter.showThrowable(it)
                                    update { copy(isModal = false) }
                                }
                        }
                    }
                    // Back pops without a result.
                    Event.BackClicked -> navigator.pop()
                }
            }
        }
        // Returns the form with the live eventSink, or Loading carrying the same sink, so back
        // still works while loading.
        return form.value?.copy(eventSink = eventSink) ?: State.Loading(eventSink)
    }

    /**
     * Applies a change to the current form. A null form stays null, so edits and results that
     * arrive during loading are dropped.
     */
    private fun update(change: SaveableState.() -> SaveableState) {
        form.value = form.value?.change()
    }
}
