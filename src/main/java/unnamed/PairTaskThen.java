/*
 * Continuation that ignores its Void input and gets one task each from the owner's c and d. It
 * passes both tasks to efg.g and calls j on the result with the owner's b and a ja7 built from the
 * owner and both tasks.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class PairTaskThen implements x3g {
    public final la7 owner;

    public PairTaskThen(la7 owner) {
        this.owner = owner;
    }

    @Override
    public final Task then(Object obj) {
        Void ignored = (Void) obj;
        la7 config = this.owner;
        Task firstTask = config.c.b();
        Task secondTask = config.d.b();
        return efg.g(new Task[]{firstTask, secondTask}).j(config.b, new ja7(config, firstTask, secondTask));
    }
}
