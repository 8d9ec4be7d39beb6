package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** A value of the signed-in session that screens observe while they show (the user's role...). */
interface SessionStore<T> {
    /** The value, kept current in [scope] for as long as the scope lives. */
    fun observeRole(scope: CoroutineScope): StateFlow<T>
}
