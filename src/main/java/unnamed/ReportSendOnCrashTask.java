/*
 * Task continuation run with the parsed Crashlytics settings. Null settings log a warning and give
 * a task completed with null. Otherwise it returns a task that finishes when both the
 * data-sending-enabled task and the report send have finished.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ReportSendOnCrashTask implements TaskContinuation {
    public final FirebaseCrashlytics reporter;

    @Override
    public final Task then(Object p) {
        ParsedResult settings = (ParsedResult) p;
        ReportingSettings controller = reporter.controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            Task task2 = TaskUtils.forResult(null);
            return task2;
        }
        Task[] taskArr = new Task[2];
        // Both tasks are started before whenAll is called, so the report send does not wait on the
        // enabled check.
        Task dataSendingEnabledTask = ReportingSettings.dataSendingEnabledTask(controller);
        taskArr[0] = dataSendingEnabledTask;
        taskArr[1] = controller.reportManager.sendReports(controller.environment.context, null);
        Task taskFromList = TaskUtils.whenAll(Arrays.asList(taskArr));
        return taskFromList;
    }

    public ReportSendOnCrashTask(FirebaseCrashlytics crashReporter, String str) {
        super();
        reporter = crashReporter;
    }
}
