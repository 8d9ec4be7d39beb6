/*
 * Unit-result coroutine whose handleCancellation passes every cause to handleCoroutineException
 * and always returns true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class UnitJob(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, active) {
    final override fun handleCancellation(cause: Throwable): Boolean {
        CoroutineExceptions.handleCoroutineException(context, cause)
        return true
    }
}
