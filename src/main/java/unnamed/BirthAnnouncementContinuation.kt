/*
 * Keeps the state of BirthAnnouncementPresenter.submit between suspensions. Each resumption stores
 * the result, marks label, and re-enters submit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter

class BirthAnnouncementContinuation(
    val owner: BirthAnnouncementPresenter,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These counters and flags are held here so their values survive a suspension inside submit.
     */
    var flag = false;
    var index = 0
    var result: Any? = null;
    var label = 0
    var count = 0
    var total = 0;
    var position = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        this.label = this.label or Int.MIN_VALUE
        return owner.submit(this)
    }
}
