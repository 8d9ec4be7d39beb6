/*
 * Executes a call through taskSource against the request's client and turns failures into Status
 * objects handed to taskSource.b. Remote failures get code 8 with the exception message, and
 * runtime failures get code 10 with the exception's simple class name and message. Statuses given
 * to failWithStatus pass through as they are.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/** Runs an API call and reports failures to it as a {@link Status}. */
public final class TaskSourceApiCallRunner extends ApiCallBase {
    public final GoogleSignInApiCall taskSource;

    public TaskSourceApiCallRunner(GoogleSignInApiCall taskSource) {
        super(1);
        this.taskSource = taskSource;
    }

    @Override
    public final void doExecute(ApiCallRequest request) throws DeadObjectException {
        try {
            com.google.android.gms.common.api.internal.a source = this.taskSource;
            ApiClientHolder.Client client = request.client;
            source.getClass();
            try {
                source.a(client);
            } catch (DeadObjectException e) {
                source.b(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                source.b(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            // Runtime exceptions from anything in the try end here. For example,
            // IllegalArgumentException("bad") becomes the status message
            // "IllegalArgumentException: bad".
            failWithException(e3);
        }
    }

    @Override
    public final void registerWith(PendingResultRegistry pendingResultRegistry, boolean value) {
        Boolean boxedValue = Boolean.valueOf(value);
        // taskSource is stored with the boxed flag before its status listener is attached.
        pendingResultRegistry.pendingResults.put(this.taskSource, boxedValue);
        this.taskSource.addStatusListener(new StatusListener(pendingResultRegistry, this.taskSource));
    }

    @Override
    public final void failWithException(Exception exception) {
        Status status = new Status(10, StringConcat.concat(exception.getClass().getSimpleName(), ": ", exception.getLocalizedMessage()), null, null);
        try {
            this.taskSource.b(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        try {
            this.taskSource.b(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }
}
