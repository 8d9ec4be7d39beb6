/*
 * Holds a reflective handle to ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean),
 * looked up once when the object is first initialized.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object RemoveOnCancelPolicy {
    // Null when the method cannot be looked up.
    @JvmField
    val removeOnCancelPolicyMethod: Method? =
        try {
            ScheduledThreadPoolExecutor::class.java.getMethod(
                "setRemoveOnCancelPolicy",
                Boolean::class.javaPrimitiveType,
            )
        } catch (t: Throwable) {
            null
        }
}
