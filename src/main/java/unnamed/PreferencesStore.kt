/*
 * Bundles a Context, its SharedPreferences and a coroutine dispatcher into one holder with no
 * behavior.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher

class PreferencesStore(
    val context: Context,
    val preferences: SharedPreferences,
    val options: CoroutineDispatcher,
)
