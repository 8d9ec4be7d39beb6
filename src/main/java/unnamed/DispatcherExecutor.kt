/*
 * Adapts a coroutine dispatcher to a plain Executor. Each command goes to the dispatcher when
 * DispatchHelper says dispatch is needed for an empty context. Otherwise it runs at once on the
 * calling thread.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherExecutor(private val dispatcher: CoroutineDispatcher) : Executor {

    override fun execute(command: Runnable) {
        val context = EmptyCoroutineContext
        if (DispatchHelper.needsDispatch(dispatcher, context)) {
            DispatchHelper.dispatch(dispatcher, context, command)
        } else {
            command.run()
        }
    }

    override fun toString(): String = dispatcher.toString()
}
