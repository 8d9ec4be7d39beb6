/*
 * Wraps a registered API call so it runs against a connected client and settles a completion
 * source. run passes the client and the source to the registration's consumer. A remote failure
 * becomes a status exception through reportFailure, a runtime failure fails the source directly,
 * and a dead-object error passes up to the caller. register records the source among the
 * registry's pending listeners and attaches a completion listener built from the same registry and
 * source.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureCallAdapter extends MenuItemProvider {
    public final CompletionSource completionSource;
    public final ApiRegistration registration;
    public final OwnershipToken ownershipToken;

    public FeatureCallAdapter(int i, ApiRegistration apiRegistration, CompletionSource source, OwnershipToken token) {
        super(i);
        this.completionSource = source;
        this.registration = apiRegistration;
        this.ownershipToken = token;
        // A call built with the value 2 may not also auto-resolve missing features; the
        // constructor rejects that pair through throwIllegal.
        if (i == 2 && apiRegistration.autoResolveMissingFeatures) {
            IllegalArgumentErrors.throwIllegal("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void reportFailure(Status status) {
        this.ownershipToken.getClass();
        // A status whose c field is set becomes a StatusApiException; otherwise it becomes a plain
        // StatusException.
        StatusException exception = status.c != null ? new StatusApiException(status) : new StatusException(status);
        this.completionSource.fail(exception);
    }

    @Override
    public final void reportException(Exception exc) {
        this.completionSource.fail(exc);
    }

    @Override
    public final void run(ApiConnection connection) {
        try {
            CompletionSource source = this.completionSource;
            try {
                // lets the checked remote exceptions below be caught
                if (false) {
                    throw (DeadObjectException) null;
                }
                ServiceApi.ClientHandle client = connection.client;
                this.registration.call.consumer.accept(client, source);
                return;
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e) {
                reportFailure(RemoteStatuses.fromException(e));
                return;
            } catch (RuntimeException e) {
                source.fail(e);
                return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable unchanged without declaring it. This lets the
            // checked DeadObjectException leave run, even though run declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void register(PendingResultRegistry pendingResultRegistry, boolean z) {
        Boolean flag = z;
        Map listeners = pendingResultRegistry.pendingListeners;
        CompletionSource source = this.completionSource;
        // The flag is stored per source, and the completion listener added next gets the same
        // registry and source.
        listeners.put(source, flag);
        source.task.addOnCompleteListener(new AlignmentIndexer(pendingResultRegistry, source));
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiConnection connection) {
        return this.registration.autoResolveMissingFeatures;
    }

    @Override
    public final NameVersionKey[] requiredFeatures(ApiConnection connection) {
        return this.registration.features;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
