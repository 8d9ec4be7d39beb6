/*
 * Completion listener for a Play services Task that counts down a CountDownLatch once the task
 * finishes, whether it succeeded, failed or was cancelled.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

class CountDownOnComplete<T> : OnCompleteListener<T> {
    val latch: Any

    constructor(helper: TaskCompletionTarget) {
        this.latch = helper
    }

    constructor(latch: CountDownLatch) {
        this.latch = latch
    }

    override fun onComplete(task: Task<T>) {
        (latch as CountDownLatch).countDown()
    }
}
