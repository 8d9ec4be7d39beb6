package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

/**
 * Lists one store of shared preferences; type says which one the debug menu row opened.
 */
@Parcelize
data class DebugSharedPreferencesScreen(
    val type: Type,
) : Screen {

    enum class Type {
        UserSharedPreferences,
        DebugSharedPreferences,
    }

    data class DebugSharedPreferencesState(
        val title: String,
        val prefs: PrefsState,
        val eventSink: (SharedPrefsEvent) -> Unit,
    ) : CircuitUiState

    /** The store's entries, as the store lists them. */
    data class PrefsState(val entries: List<PrefEntry<*>> = emptyList()) {
        /** One stored value; clazz is the type it is read and written as ([Unsupported]: none). */
        data class PrefEntry<T>(val clazz: KClass<*>, val value: T, val key: String, val type: Type)

        object Unsupported
    }
}

sealed interface SharedPrefsEvent : CircuitUiEvent {
    data object GoBack : SharedPrefsEvent
    data class ButtonClicked(val entry: DebugSharedPreferencesScreen.PrefsState.PrefEntry<*>) : SharedPrefsEvent
}
