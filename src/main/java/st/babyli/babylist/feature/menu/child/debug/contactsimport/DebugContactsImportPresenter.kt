/*
 * Builds the state for the debug contacts-import screen. On first composition it asks screenState
 * to refresh, then collects screenState.result into an immutable contact list. It routes the UI's
 * events to one of three places: the contact picker launcher, a coroutine that deletes contacts,
 * or popping the navigator.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen.Event
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen.State
import st.babyli.babylist.model.getValueOrNull
import unnamed.ContactPickerHandler
import unnamed.ContactSyncManager
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.toImmutableList

class DebugContactsImportPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val repository: ContactPickerHandler,
    private val screenState: ContactSyncManager
) : Presenter<State> {

    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator): DebugContactsImportPresenter
    }

    @Composable
    override fun present(): State {
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so refresh runs once each time present enters composition, not on every
        // recomposition; nothing needs undoing on dispose.
        DisposableEffect(Unit) {
            screenState.refresh()
            onDispose { }
        }

        val resultsState = screenState.result.collectAsState()

        // Remembered so the launcher receives the same callback instance across recompositions.
        val onResult = remember { {} }

        val launcher = repository.rememberContactPickerLauncher(onResult)
        // A null result value becomes an empty list, so the screen shows no rows instead of
        // failing; the immutable list keeps State stable for Compose.
        val contacts = resultsState.value.getValueOrNull().orEmpty().toImmutableList()
        // Delete is offered only when isNewApi is true and at least one contact is loaded; for
        // example, an empty result hides the button whatever isNewApi is.
        return State(
            showDeleteButton = screenState.isNewApi && contacts.isNotEmpty(),
            contacts = contacts,
            eventSink = { event ->
                when (event) {
                    Event.OnPickContacts -> launcher()
                    Event.OnDeleteContacts -> {
                        // Launched in the remembered scope, so the coroutine is cancelled if the
                        // presenter leaves composition before deleteContacts finishes.
                        scope.launch {
                            screenState.deleteContacts()
                        }
                    }

                    Event.OnBackPressed -> navigator.pop()
                }
            }
        )
    }
}
