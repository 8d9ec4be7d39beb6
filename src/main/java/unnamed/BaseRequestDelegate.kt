/*
 * Exposes a coroutine Job as a PlayerLifecycleListener through a single-field inline value class.
 */
package unnamed

import kotlinx.coroutines.Job

@JvmInline
internal value class BaseRequestDelegate(
    val job: Job
) : PlayerLifecycleListener
