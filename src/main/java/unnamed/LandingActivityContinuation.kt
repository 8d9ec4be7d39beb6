/*
 * Resumes a landing load: invokeSuspend records the incoming result, sets the sign bit of
 * labelBits so it turns negative, then calls loadLanding with null and false.
 */
package unnamed

import kotlin.coroutines.Continuation
import st.babyli.babylist.feature.landing.LandingActivity

class LandingActivityContinuation(
    private val activity: LandingActivity,
    val completion: Continuation<*>
) {
    var key: String? = null
    var result: Any? = null
    var labelBits: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return activity.loadLanding(null, false)
    }
}
