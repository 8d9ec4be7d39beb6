/*
 * Interface that hands out DRM sessions and crypto types per format, with no-op defaults for
 * release handles, prepare and release.
 */
package unnamed;

import android.os.Looper;

public interface DrmSessionProvider {

    // Supports only content without DRM data; session requests for protected content fail.
    public static final DrmSessionProvider DEFAULT = new DrmSessionProvider() {
        @Override
        public final c36 acquireSession(DrmEventDispatcher.DrmListenerList drmListenerList, vl7 extractorOutput) {
            // When K is null there is no session and null is returned; otherwise a
            // FailedDrmSession wraps an UnsupportedDrmError with code 6001.
            if (extractorOutput.K == null) {
                return null;
            }
            return new FailedDrmSession(new c36.a(new UnsupportedDrmError(), 6001));
        }

        @Override
        public final void setPlayer(Looper looper, SessionIdHolderOwner sessionIdHolderOwner) {
        }

        @Override
        public final int getCryptoType(vl7 extractorOutput) {
            // Returns 1 exactly when acquireSession would return a failed session, and 0 when it
            // would return null.
            if (extractorOutput.K != null) {
                return 1;
            }
            return 0;
        }
    };

    public interface ReleaseHandle {

        public static final EmptyReleaseHandle NO_OP = new EmptyReleaseHandle();

        void release();
    }

    /**
     * Implementations that need no per-request cleanup inherit this shared NO_OP handle.
     */
    public default ReleaseHandle acquireReleaseHandle(DrmEventDispatcher.DrmListenerList drmListenerList, vl7 extractorOutput) {
        return ReleaseHandle.NO_OP;
    }

    c36 acquireSession(DrmEventDispatcher.DrmListenerList drmListenerList, vl7 extractorOutput);

    int getCryptoType(vl7 extractorOutput);

    default void prepare() {
    }

    default void release() {
    }

    void setPlayer(Looper looper, SessionIdHolderOwner sessionIdHolderOwner);
}
