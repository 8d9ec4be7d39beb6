/*
 * Validates a parallelism level, maps key events to an id and an action code, and defaults null
 * booleans.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.internal.composableLambdaInstance

val defaultContent = composableLambdaInstance(826170649, false, ComposableBody())

/**
 * Values of 1 or more return at once; zero and negatives go to the error call.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism >= 1) {
        return
    } else {
        ErrorThrower.throwIllegalArgument<Any>("Expected positive parallelism level, but got $parallelism")
    }
}

fun KeyEvent.getKeyEventId(): Long {
    return keyCodeToId(getKeyCode())
}

/**
 * ACTION_DOWN (0) maps to 2, ACTION_UP (1) to 1, and any other action to 0.
 */
fun KeyEvent.getKeyEventActionType(): Int {
    val action = getAction()
    if (action != 0) {
        if (action != 1) {
            return 0
        } else {
            return 1
        }
    } else {
        return 2
    }
}

fun Boolean?.unboxToFalse(): Boolean {
    if (this != null) {
        return this
    } else {
        return false
    }
}

fun Boolean?.unboxToTrue(): Boolean {
    if (this != null) {
        return this
    } else {
        return true
    }
}
