/*
 * Turns a failure from a credential request into one of the credential exception types. It then
 * hands that exception, with the stored executor and callback, to CancellationDispatcher together
 * with the cancellation signal.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class CredentialFailureCallback implements FailureListener {
    public final CancellationSignal cancellationSignal;
    public final CredentialCallback callback;
    public final Executor executor;

    public CredentialFailureCallback(CredentialProvider provider, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exc) {
        BaseMessageException exception;
        if (exc instanceof InvalidStateException2) {
            ExceptionFactory.create(exc.getMessage(), null);
            throw null;
        }
        if (exc instanceof StatusException) {
            int code = ((StatusException) exc).status.code;
            // Status code 16 becomes a cancellation and codes in the retryable set become a
            // retryable error. Any other code becomes an unknown error whose message includes the
            // original exception.
            if (code == 16) {
                exception = new CancelledCredentialException(exc.getMessage());
            } else {
                CredentialStatusCodes.INSTANCE.getClass();
                exception = CredentialStatusCodes.retryableCodes.contains(Integer.valueOf(code)) ? new RetryableCredentialException(exc.getMessage()) : new UnknownCredentialException("Get digital credential failed, failure: " + exc);
            }
        } else {
            // Any exception that is not a StatusException is reported as unknown, with the
            // original exception in the message.
            exception = new UnknownCredentialException("Get digital credential failed, failure: " + exc);
        }
        CancellationDispatcher.dispatch(this.cancellationSignal, new FailureDispatchTask(this.executor, this.callback, exception));
    }
}
