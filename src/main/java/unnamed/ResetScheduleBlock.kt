/*
 * A suspend block that updates the controller's scheduleHideAction to -1 unless keepSchedule is
 * set. The scope argument is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResetScheduleBlock (
    val keepSchedule: Boolean,
    val controller: ScheduleHideController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        if (!keepSchedule) {
            controller.scheduleHideAction.update(-1)
        }
    }
}
