package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

/**
 * Resends the request through the messenger when the finished task's result bundle contains the
 * "google.messenger" key; otherwise returns the task unchanged.
 */
public final class MessengerTaskContinuation implements r84 {
    public final rje messengerSender;
    public final Bundle messageBundle;

    public MessengerTaskContinuation(rje messengerSender, Bundle bundle) {
        this.messengerSender = messengerSender;
        messageBundle = bundle;
    }

    @Override
    public final Object then(Task task) {
        rje rje = messengerSender;
        Bundle bundle = messageBundle;
        // Throws NullPointerException when messengerSender is null, before the task is examined.
        rje.getClass();
        if (!task.p()) {
            return task;
        }
        // A null result bundle, or one without the key, returns the original task unchanged.
        Bundle bundle2 = (Bundle) task.getResult();
        if (bundle2 != null && bundle2.containsKey("google.messenger")) {
            return rje.a(bundle).r(uij.a, ss3.e);
        }
        return task;
    }
}
