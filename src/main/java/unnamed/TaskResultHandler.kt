/*
 * Serves as a task continuation that drops bundles containing a particular key, and holds a
 * composable lambda and three Modifier helpers. Each helper chains onto the given modifier a
 * ModifierNodeElement2 built from the no-op handler and one of three argument objects kept in
 * fields.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.tasks.Task
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance

object TaskResultHandler : TaskContinuation<Bundle?, Bundle?> {

    /**
     * A null bundle, or one without the key google.messenger, passes through unchanged. A bundle
     * with that key becomes a completed task with a null result.
     */
    override fun then(bundle: Bundle?): Task<Bundle?> {
        return if (bundle?.containsKey("google.messenger") == true) {
            TaskFactory.forResult<Bundle?>(null)
        } else {
            TaskFactory.forResult<Bundle?>(bundle)
        }
    }

    val configA = composableLambdaInstance(key = -1005925939, tracked = false, block = ComposeLambdaFactory1(1))

    val thirdOperatorArgument = ModifierArgumentFunction()

    /**
     * Uses thirdOperatorArgument. All three helpers share the same no-op handler and differ only
     * in the argument object.
     */
    fun applyThirdOperator(modifier: Modifier): Modifier {
        val detector = NoOpHandlers.NO_OP_HANDLER
        return modifier.then(ModifierNodeElement2(detector, thirdOperatorArgument))
    }

    val firstOperatorArgument = ObserverNotifier(1)

    /**
     * Appends an element pairing the no-op handler with firstOperatorArgument.
     */
    fun applyFirstOperator(modifier: Modifier): Modifier {
        val detector = NoOpHandlers.NO_OP_HANDLER
        return modifier.then(ModifierNodeElement2(detector, firstOperatorArgument))
    }

    val secondOperatorArgument = ExtractFieldFunction()

    /**
     * Appends an element pairing the no-op handler with secondOperatorArgument.
     */
    fun applySecondOperator(modifier: Modifier): Modifier {
        val detector = NoOpHandlers.NO_OP_HANDLER
        return modifier.then(ModifierNodeElement2(detector, secondOperatorArgument))
    }
}
