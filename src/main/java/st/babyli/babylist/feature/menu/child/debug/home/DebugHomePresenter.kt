/*
 * Produces DebugHomeScreen.State from a loading flag and a SharedPreferences boolean stored under
 * "home_all_item_types", and turns the toggle event into a write of that preference. Each present
 * call copies the observed preference into a field, reads both fields into a new State and
 * attaches one remembered handler. The handler never touches the State; the written value comes
 * back on the next composition through getBooleanAsState.
 */
package st.babyli.babylist.feature.menu.child.debug.home

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.edit
import unnamed.DeeplinkNavigator
import unnamed.HomeItemsLoader
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.getBooleanAsState

class DebugHomePresenter(
    private val preferences: SharedPreferences,
    private val navigator: HomeItemsLoader,
    private val tracker: StringResolver?,
    private val dispatcher: SimpleState,
    private val saver: DeeplinkNavigator,
) : Presenter<DebugHomeScreen.State> {

    private val isLoadingState = mutableStateOf(false)
    private val allHomeItemTypesState = mutableStateOf(
        preferences.getBoolean("home_all_item_types", false)
    )

    @Composable
    override fun present(): DebugHomeScreen.State {

        val scope = rememberCoroutineScope()

        allHomeItemTypesState.value = preferences.getBooleanAsState("home_all_item_types").value

        val isLoading = isLoadingState.value
        val allHomeItemTypes = allHomeItemTypesState.value

        // Keyed on this and scope so that recompositions reuse one lambda; State is a data class,
        // so a fresh lambda would make otherwise equal states unequal.
        val eventHandler: (DebugHomeScreen.Event) -> Unit = remember(this, scope) {
            { event ->
                when (event) {
                    // Flips the stored preference; the UI follows it through getBooleanAsState
                    DebugHomeScreen.Event.OnViewAllHomeItemTypesToggled -> {
                        // Reads the stored value rather than the UI's copy, so the write always
                        // inverts what is persisted: stored false becomes true.
                        preferences.edit {
                            putBoolean(
                                "home_all_item_types",
                                !preferences.getBoolean("home_all_item_types", false)
                            )
                        }
                    }
                }
            }
        }

        return DebugHomeScreen.State(
            isLoading = isLoading,
            allHomeItemTypesEnabled = allHomeItemTypes,
            eventSink = eventHandler
        )
    }
}
