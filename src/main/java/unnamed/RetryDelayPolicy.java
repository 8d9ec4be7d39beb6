package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class RetryDelayPolicy implements SeekTable {
    @Override
    public final long getDurationUs(SeekTable.LoadFailure loadFailure) {
        Throwable th = loadFailure.cause;
        // These failures are never retried: the time is left unset.
        if ((th instanceof FailureBase) || (th instanceof FileNotFoundException) || (th instanceof CleartextRequestException) || (th instanceof TaskLoader.UnexpectedFailure)) {
            return -9223372036854775807L;
        }
        while (th != null) {
            if ((th instanceof NetworkException2) && ((NetworkException2) th).code == 2008) {
                return -9223372036854775807L;
            }
            th = th.getCause();
        }
        return Math.min((loadFailure.errorCode - 1) * 1000, 5000);
    }

    @Override
    public final int getNextIndex(int i) {
        return i == 7 ? 6 : 3;
    }

    @Override
    public final SeekTable.SeekPoint getNextState(SeekTable.PageWindow pageWindow, SeekTable.LoadFailure loadFailure) {
        IOException iOException = loadFailure.cause;
        if (iOException instanceof HttpStatusException) {
            int i = ((HttpStatusException) iOException).statusCode;
            if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
                if (pageWindow.hasMore(1)) {
                    return new SeekTable.SeekPoint(1, 300000L);
                }
                if (pageWindow.hasMore(2)) {
                    return new SeekTable.SeekPoint(2, 60000L);
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
