/*
 * Base for Composer types that must also handle start and stop calls.
 */
package unnamed

import androidx.compose.runtime.Composer

abstract class ListenerBase : Composer
{
    abstract fun onStart()
    abstract fun onStop()
}
