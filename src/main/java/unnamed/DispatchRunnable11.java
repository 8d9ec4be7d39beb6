/*
 * Runnable whose kind picks the call. Kind 0 resumes the continuation target undispatched, with
 * the handler argument and Unit.a. Any other kind passes the argument as a capture event to the
 * target's onCaptured. Both values are cast when run, so a kind that doesn't match them throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchRunnable11 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable11(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                ((CancellableContinuation3) target).resumeUndispatched((HandlerHolder) argument, Unit.a);
                break;
            default:
                ((CaptureHandlers.CaptureCallback) target).onCaptured((CaptureEvent) argument);
                break;
        }
    }
}
