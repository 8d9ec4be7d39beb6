/*
 * Records an exception with its category and how long the operation ran: current elapsedRealtime
 * minus the given start, which must use the same clock. FatalException gets 2. A WrappedException
 * is judged by its cause, or by itself if the cause is null: 2 for DataException, 1 for
 * IllegalArgumentException, otherwise 0.
 */
package unnamed;

import android.os.SystemClock;

public final class FailureInfo
{
    public final Throwable  error;
    public final long       elapsedMillis;
    public final int        errorType;

    public
    FailureInfo(long startTimeElapsedMillis, Exception ex)
    {
        Throwable error = ex;
        long nowElapsed_OffsetFor_DeviceAwake = SystemClock.elapsedRealtime();
        elapsedMillis = nowElapsed_OffsetFor_DeviceAwake - startTimeElapsedMillis;

        if (ex instanceof Failures.FatalException)
        {
            errorType = 2;
            this.error = ex;
            return;
        }
        if (ex instanceof WrappedException)
        {
            // Classify by the wrapped cause when there is one
            Throwable cause = ex.getCause();
            if (cause != null)
            {
                error = cause;
            }
            this.error = error;
            if (error instanceof DataException)
            {
                errorType = 2;
            }
            else if (error instanceof IllegalArgumentException)
            {
                errorType = 1;
            }
            else
            {
                errorType = 0;
            }
            return;
        }
        // Everything else, including an unwrapped IllegalArgumentException, gets 0.
        errorType = 0;
        this.error = ex;
    }
}
