/*
 * Coroutine scope base type; subclasses supply the coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class BaseScope : CoroutineScope
