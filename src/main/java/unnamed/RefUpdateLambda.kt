/*
 * Builds a suspend block that, when run, stores source.load() into the ref.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun RefUpdateLambda(
    target: Ref.ObjectRef<LoadedValue>,
    source: ValueSource,
): suspend CoroutineScope.() -> Unit = {
    target.element = source.load()
}
