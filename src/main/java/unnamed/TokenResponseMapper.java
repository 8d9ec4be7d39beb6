/*
 * Turns the Bundle from a completed task into a registration id, read from registration_id or else
 * from unregistered. When neither is present it records an error through MessagingErrors and
 * returns null: INSTANCE_ID_RESET for an error of "RST", or the error text itself.
 * SERVICE_NOT_AVAILABLE is recorded for a missing bundle and for a bundle with no error, and the
 * latter case also logs a warning.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class TokenResponseMapper implements TaskContinuation {

    public TokenResponseMapper() {
    }

    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        // Example: value 3, origin 1, scale 2 and offset 5 give (3 - 1) * 2 + 5 = 9.
        return (value - origin) * scale + offset;
    }

    @Override
    public Object
    then(Task task) {
        BaseBundle bundle = (Bundle) task.m();
        if (bundle == null) {
            MessagingErrors.record("SERVICE_NOT_AVAILABLE");
            return null;
        }

        String registrationId = bundle.getString("registration_id");
        if (registrationId == null) {
            registrationId = bundle.getString("unregistered");
            if (registrationId == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    MessagingErrors.record("INSTANCE_ID_RESET");
                    return null;
                }

                if (error != null) {
                    MessagingErrors.record(error);
                    return null;
                }

                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                MessagingErrors.record("SERVICE_NOT_AVAILABLE");
                return null;
            }
        }

        return registrationId;
    }
}
