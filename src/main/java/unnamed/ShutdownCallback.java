/*
 * Completion callback that moves a ChatSession to ShutDown and records why. Under the session's
 * lock it takes the cause captured at construction and, when both it and the incoming failure
 * exist, attaches the failure as suppressed unless the failure is a CancellationException. The
 * captured cause, possibly null, becomes shutdownCause before the state cell is updated to
 * ShutDown, so anything reading the ShutDown state under that lock also sees the cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShutdownCallback implements Function1 {
    public final ChatSession owner;
    public final Throwable cause;

    public ShutdownCallback(ChatSession owner, Throwable err) {
        this.owner = owner;
        this.cause = err;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable failure = (Throwable) obj;
        ChatSession chatSession = this.owner;
        Throwable cause = this.cause;

        synchronized (chatSession.lock) {
            if (cause == null) {
                cause = null;
            }
            if (cause != null) {
                if (failure instanceof CancellationException) {
                    failure = null;
                }
                if (failure != null) {
                    Throwables2.addSuppressed(cause, failure);
                }
            }
            chatSession.shutdownCause = cause;
            StateCell stateCell = chatSession.state;
            stateCell.getClass();
            ChatSession.Status status = ChatSession.Status.ShutDown;
            stateCell.update(null, status);
        }
        return Unit.INSTANCE;
    }
}
