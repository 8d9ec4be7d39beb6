package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import kotlinx.parcelize.Parcelize
import unnamed.Screen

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
}
