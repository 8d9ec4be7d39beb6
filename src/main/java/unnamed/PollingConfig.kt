/*
 * Polling settings, all nullable, plus a suspend action that runs once.
 */
package unnamed

import kotlin.time.Duration

interface PollingConfig {
    val enabled: Boolean?
    val delay: Duration?
    val scale: Double?
    suspend fun runOnce()
}
