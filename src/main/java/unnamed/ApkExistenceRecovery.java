/*
 * Runs as a step after a native library load has failed and checks that the app's base APK is
 * still on disk at its source path. When the file is missing, it throws NativeLoadFailure with the
 * path, the reporter's diagnostics and the original error. When the file is present, it only logs
 * and returns false.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * A recovery step that checks the base APK still exists and fails loading if it does not.
 */
public final class ApkExistenceRecovery implements RecoveryStrategy {
    public final Context context;
    public final LoadDiagnostics reporter;

    public ApkExistenceRecovery(final Context context, final LoadDiagnostics reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public final boolean recover(
            final UnsatisfiedLinkError failure,
            final NativeLibrarySource[] modules
    ) {
        final String application = this.context.getApplicationInfo().sourceDir;
        if (!new File(application).exists()) {
            // The message is started here, and the reporter then appends its own output to the
            // same builder, so the thrown text is the path note followed by those diagnostics.
            final StringBuilder reporter = TextClassifierUtils.concat("Base apk does not exist: ", application, ". ");
            this.reporter.appendTo(reporter);
            throw new NativeLoadFailure(reporter.toString(), failure);
        } else {
            Log.w("soloader.recovery.CheckBaseApkExists", "Base apk exists: " + application);
        }

        // Reached only when the APK exists, so this step never returns true.
        return false;
    }
}
