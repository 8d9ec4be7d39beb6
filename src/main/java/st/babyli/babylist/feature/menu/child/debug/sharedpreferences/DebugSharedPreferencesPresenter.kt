/*
 * Shows a debug screen that lists every entry of one of two injected SharedPreferences stores, and
 * lets the user edit or remove any entry. The screen type picks the store and the title once, at
 * construction. A callback flow turns the store's change notifications into PrefsState snapshots,
 * and present() collects them into Compose state. A row click opens an edit overlay, and the
 * overlay's result goes to applyChange. That write fires the store's listener, so the list
 * refreshes without any extra call. GoBack pops the navigator.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.edit
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.ClipboardHelper
import unnamed.LoadStateFlow
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.StyledTextBuilder

/**
 * Only one of blPrefs and memoryPrefs is kept, as prefs, so the other store is never read or
 * written by this presenter.
 */
class DebugSharedPreferencesPresenter(
    private val screen: DebugSharedPreferencesScreen,
    private val navigator: Navigator,
    private val stringResolver: StringResolver,
    private val simpleState: SimpleState,
    private val loadState: LoadStateFlow,
    private val clipboard: ClipboardHelper,
    blPrefs: SharedPreferences,
    memoryPrefs: SharedPreferences,
) : Presenter<DebugSharedPreferencesScreen.DebugSharedPreferencesState> {

    private val title: String = when (screen.type) {
        DebugSharedPreferencesScreen.Type.UserSharedPreferences -> stringResolver.getString(R.string.debug_preferences_bl_sharedprefs)
        DebugSharedPreferencesScreen.Type.DebugSharedPreferences -> stringResolver.getString(R.string.debug_preferences_memory_sharedprefs)
    }
    /**
     * The choice is fixed for the presenter's lifetime, so one instance never switches stores.
     */
    private val prefs = when (screen.type) {
        DebugSharedPreferencesScreen.Type.UserSharedPreferences -> blPrefs
        DebugSharedPreferencesScreen.Type.DebugSharedPreferences -> memoryPrefs
    }

    // Emits the whole preference map at start and again after every change.
    private val prefsFlow = callbackFlow<Map<String, *>> {
        // The listener ignores which key changed and re-reads the whole map, so every emission is
        // a full snapshot rather than a delta; a removed key simply disappears from the next list.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, _ ->
            trySend(sharedPreferences.all)
        }
        // Sending before registering fills the list even if the store never changes while the
        // screen is open.
        trySend(prefs.all)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The flow stays open until its collector is cancelled, and then the listener is
        // unregistered so the store stops notifying a dead flow.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { values ->
        val mode = screen.type
        // Each map entry is tagged with its runtime class and re-read through the matching typed
        // getter, with the snapshot value as the default. For example, key "count" holding 3
        // becomes PrefEntry(Int::class, 3, "count", mode). Sets are tagged Set::class and read as
        // string sets. Any other type becomes an Unsupported entry with a null value.
        DebugSharedPreferencesScreen.PrefsState(
            entries = values.map { (key, value) ->
                when (value) {
                    is String -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(String::class, prefs.getString(key, value), key, mode)
                    is Boolean -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(Boolean::class, prefs.getBoolean(key, value), key, mode)
                    is Float -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(Float::class, prefs.getFloat(key, value), key, mode)
                    is Int -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(Int::class, prefs.getInt(key, value), key, mode)
                    is Long -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(Long::class, prefs.getLong(key, value), key, mode)
                    is Set<*> -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(Set::class, prefs.getStringSet(key, emptySet()), key, mode)
                    else -> DebugSharedPreferencesScreen.PrefsState.PrefEntry(DebugSharedPreferencesScreen.PrefsState.Unsupported::class, null, key, mode)
                }
            },
        )
    }

    @Composable
    override fun present(): DebugSharedPreferencesScreen.DebugSharedPreferencesState {
        loadState.init()

        val coroutineScope = rememberCoroutineScope()
        // The screen starts from a default PrefsState and switches to the store's snapshot once
        // the flow emits.
        val prefsState by prefsFlow.collectAsState(DebugSharedPreferencesScreen.PrefsState())

        // Remembered per presenter and scope so the UI receives the same lambda across
        // recompositions.
        val eventSink: (SharedPrefsEvent) -> Unit = remember(this, coroutineScope) {
            { event ->
                when (event) {
                    is SharedPrefsEvent.ButtonClicked -> {
                        val entry = event.entry

                        // The dialog suspends until the user acts, so it runs in the composition's
                        // scope; if the screen leaves composition the scope is cancelled and a
                        // pending edit is dropped.
                        coroutineScope.launch {
                            // Cancel and dismiss leave the preference untouched; reset removes it.
                            @Suppress("UNCHECKED_CAST")
                            when (val result = loadState.dispatchDialogEvent(EditSharedPrefOverlay(entry as DebugSharedPreferencesScreen.PrefsState.PrefEntry<Any>))) {
                                is EditSharedPrefOverlay.Action.SubmitClicked -> applyChange(entry = entry, value = result.newValue)
                                is EditSharedPrefOverlay.Action.ResetClicked -> applyChange(entry = entry, value = null)
                                is EditSharedPrefOverlay.Action.CancelClicked, is EditSharedPrefOverlay.Action.DismissClicked -> Unit
                            }
                        }
                    }

                    // Both the system back gesture and the toolbar navigation icon in the UI
                    // arrive here.
                    SharedPrefsEvent.GoBack -> navigator.pop()

                    else -> Unit
                }
            }
        }

        // Rebuilt on every composition, so it always carries the latest snapshot.
        return DebugSharedPreferencesScreen.DebugSharedPreferencesState(
            title = title,
            prefs = prefsState,
            eventSink = eventSink,
        )
    }

    /**
     * Writes by the class recorded in the entry, not by the runtime class of value, so a
     * mismatched value, such as a String for an Int entry, throws ClassCastException. A null value
     * removes the key. A non-null value for an Unsupported entry hits the else branch and leaves
     * the store unchanged. The edit block applies changes in memory at once, which triggers the
     * flow's listener.
     */
    internal suspend fun applyChange(entry: DebugSharedPreferencesScreen.PrefsState.PrefEntry<*>, value: Any?) {
        prefs.edit {
            if (value != null) {
                when (entry.clazz) {
                    Boolean::class -> putBoolean(entry.key, value as Boolean)
                    Float::class -> putFloat(entry.key, value as Float)
                    Int::class -> putInt(entry.key, value as Int)
                    Long::class -> putLong(entry.key, value as Long)
                    String::class -> putString(entry.key, value as String)
                    Set::class -> {
                        @Suppress("UNCHECKED_CAST")
                        value as Set<String>
                        putStringSet(entry.key, value)
                    }
                    else -> Unit
                } ?: remove(entry.key)
            } else {
                remove(entry.key)
            }
        }

        // The same confirmation is shown for writes and removals; showSnackbar suspends until the
        // snackbar is dismissed, keeping the launching coroutine alive.
        simpleState.snackbarHostState.showSnackbar(
            BlSnackbarVisuals(annotatedMessage = StyledTextBuilder.buildStyledText(stringResolver.getString(R.string.debug_preferences_sharedprefs_applied), null, null)),
        )
    }

    /**
     * Takes only the navigator and screen known at navigation time; the remaining constructor
     * arguments are left to the implementation.
     */
    interface PresenterFactory {
        fun create(
            navigator: Navigator,
            screen: DebugSharedPreferencesScreen,
        ): DebugSharedPreferencesPresenter
    }
}
