/*
 * Runnable that chooses its job by caseIndex. Index 0 drains the out-of-frame task queue of a
 * HostView. Any other index reports a selector launch failure to the callback of a
 * CredentialRequestHandler, and target must have the type its index casts to.
 */
package unnamed;

import android.os.Trace;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {
    public final int caseIndex;
    public final Object target;

    public DispatchTask(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                ArrayDeque<Function0<Unit>> arrayDeque = ((HostView) obj).outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the end of the deque, so the one added last runs first.
                    // The emptiness check on each turn also runs tasks queued by earlier tasks,
                    // and the finally block closes the trace section even if a task throws.
                    while (!arrayDeque.isEmpty()) {
                        arrayDeque.removeLast().invoke();
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                ((CredentialRequestHandler) obj).getCallback().onError(new CredentialFlowException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
        }
    }
}
