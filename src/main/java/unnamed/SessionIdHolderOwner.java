/*
 * Wraps an optional SessionIdHolder for a LogSessionId, a type that exists only from API 31. Below
 * API 31 the static block builds a throwaway empty owner, whose constructor checks the low SDK
 * level. At 31 and above it makes the nested holder class initialize.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolderOwner {
    public final SessionIdHolder sessionHolder;

    static {
        if (CrcTables.sdkInt < 31) {
            new SessionIdHolderOwner();
        } else {
            // reading the field runs the holder's static initializer
            int initFlag = SessionIdHolder.INIT_FLAG;
        }
    }

    public SessionIdHolderOwner() {
        this((SessionIdHolder) null);
        Preconditions2.checkState(CrcTables.sdkInt < 31);
    }

    public SessionIdHolderOwner(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }

    public SessionIdHolderOwner(SessionIdHolder sessionIdHolder) {
        this.sessionHolder = sessionIdHolder;
    }

    public static final class SessionIdHolder {
        public static final int INIT_FLAG;
        public final LogSessionId logSessionId;

        static {
            // INIT_FLAG is assigned here rather than in its declaration, so it is not a
            // compile-time constant, and reading it does load this class.
            INIT_FLAG = 0;
            ApiCompat.noLogSession();
        }

        public SessionIdHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}
