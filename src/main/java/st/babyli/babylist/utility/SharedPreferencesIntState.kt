package st.babyli.babylist.utility

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

/**
 * The Int stored under [key] ([default] when unset) as a State that follows its changes. Written
 * from its caller, the share screen's make-public banner count.
 */
@Composable
fun SharedPreferences.getIntAsState(key: String, default: Int): State<Int> {
    val observer = remember(this, key) { SharedPreferencesValueObserver(this, key) { it.getInt(key, default) } }
    return observer.valueFlow.collectAsState()
}
