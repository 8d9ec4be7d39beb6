/*
 * Continuation whose target is used in one of two ways: then runs it as a Runnable, ignoring the
 * task, and returns TaskUtil.completedTask(null), while toPixels multiplies by a PxConverter's
 * density.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class RunnableTaskContinuation implements TaskContinuation {
    public final Object target;

    public RunnableTaskContinuation(Object obj) {
        this.target = obj;
    }

    public float toPixels(float f) {
        return ((PxConverter) this.target).density.getDensity() * f;
    }

    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return TaskUtil.completedTask(null);
    }
}
