package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ClockSource {
    public static final SystemClockSource DEFAULT = new SystemClockSource();

    public long elapsedRealtime();

    public long now();

    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
