package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class CrashReportUploadCallback implements ViewportCheck, ListenerHost.Appender, TaskContinuation, ValueConverter {
    @Override
    public final Object convert(Object content) {
        String it = (String) content;
        if (it != null) {
            return RequestBody.Companion.create(it, MediaType.Companion.get("text/plain"));
        }
        return null;
    }

    @Override
    public final void invoke(Object playerListener) {
        ((PlayerListener) playerListener).getClass();
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            EnqueuedReport report = (EnqueuedReport) task.getResult();
            String message = "Crashlytics report successfully enqueued to DataTransport: " + report.getReportId();
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.debug(message);
            File file = report.getReportFile();
            boolean delete = file.delete();
            enqueued = true;
            if (delete) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final boolean matches() {
        return false;
    }
}
