/*
 * Keeps Loader.load's saved locals, resume result and label across suspension. On resume it sets
 * label's top bit, so load can tell a resumption from a fresh call, and re-enters load.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoaderContinuation(
    val loader: Loader,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedLoader: Loader? = null
    var source: LifecycleHook? = null
    var options: ImageRequest? = null
    var state: StateScope? = null
    var bitmap: Bitmap? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return loader.load(null, this)
    }
}
