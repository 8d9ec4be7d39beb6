package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public final class LocationTaskContinuation implements TaskContinuation {
    public final LocationResult result;

    public LocationTaskContinuation(LocationResult result) {
        this.result = result;
    }

    @Override
    public final Object then(Task task) {
        ClientKey clientKey = LocationApi.CLIENT_KEY;
        boolean successful = task.isSuccessful();
        LocationResult result = this.result;
        if (successful) {
            result.setResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            exception.getClass();
            result.setException(exception);
        }
        return null;
    }
}
