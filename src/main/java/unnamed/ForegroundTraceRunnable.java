/*
 * Runnable that builds the trace record and hands it to the AppStartTrace's trace.b with the
 * FOREGROUND_BACKGROUND process state. The record is built only when run is called, not when the
 * runnable is created.
 */
package unnamed;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class ForegroundTraceRunnable implements Runnable {

    public final AppStartTrace trace;
    public final TraceRecord.Builder builder;

    public ForegroundTraceRunnable(AppStartTrace appStartTrace, TraceRecord.Builder builder) {
        this.trace = appStartTrace;
        this.builder = builder;
    }

    @Override
    public final void run() {
        ProcessState processState = ProcessState.FOREGROUND_BACKGROUND;
        this.trace.b.c(this.builder.build(), processState);
    }
}
