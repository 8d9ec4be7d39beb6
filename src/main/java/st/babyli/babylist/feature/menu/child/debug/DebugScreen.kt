/*
 * Defines the Circuit screen for the debug menu: a parcelable singleton key, the immutable UI
 * state a presenter emits, and the events the UI sends back. The state gathers account and build
 * details, debug toggles, database handles and the nested states of the feature-flag, experiment,
 * feed, home and registry debug screens. The UI reports user actions by calling eventSink with an
 * Event, so every interaction goes through that one callback.
 */
package st.babyli.babylist.feature.menu.child.debug

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedScreen
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomeScreen
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen
import unnamed.ExperimentsState
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenState
import com.slack.circuit.runtime.CircuitUiState

/**
 * As a data object marked with Parcelize, one instance serves as the navigation key and can be
 * written to a Bundle and restored.
 */
@Parcelize
data object DebugScreen : Screen {
    data class State(
        val isLoading: Boolean,
        val apiUrl: String,
        val appVersion: String,
        val email: String,
        val registryId: String,
        val userId: String,
        val avoInspectorEnabled: Boolean,
        val spoofedUserEmail: String?,
        val mockBannerAdEnabled: Boolean,
        val userAuthDb: DebugDatabasesScreen.Database,
        val registryDb: DebugDatabasesScreen.Database,
        val feedDb: DebugDatabasesScreen.Database,
        val featureFlagsState: ScreenState,
        val experimentsState: ExperimentsState,
        val feedState: DebugFeedScreen.State,
        val homeState: DebugHomeScreen.State,
        val registryState: DebugRegistryScreen.State,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * Object events carry no data, while the data classes carry the text to copy, the chosen
     * database with its name, the preferences type, or a toggle's new value.
     */
    sealed interface Event {
        data object OnBackPressed : Event
        data object OnClickDeeplinks : Event
        data class OnCopyToClipboard(val text: String) : Event
        data object OnApiClicked : Event
        data class OnDatabaseClicked(val name: String, val database: DebugDatabasesScreen.Database) : Event
        data object OnUnspoofUserClicked : Event
        data object OnSpoofUserClicked : Event
        data object OnSpoofAnotherUserClicked : Event
        data object OnTextFormatValidationClicked : Event
        data object OnContactsImportClicked : Event
        data object OnChecklistCelebrationEssentialModalClicked : Event
        data object OnChecklistCelebrationCompleteModalClicked : Event
        data object OnTestErrorDialogClicked : Event
        data object OnTestOverlayClicked : Event
        data class OnSharedPreferencesClicked(val type: DebugSharedPreferencesScreen.Type) : Event
        data object OnClearHttpCacheClicked : Event
        data class OnAvoInspectorToggled(val enabled: Boolean) : Event
        data class OnMockBannerAdToggled(val enabled: Boolean) : Event
    }
}
