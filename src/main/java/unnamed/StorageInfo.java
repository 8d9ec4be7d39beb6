/*
 * Abstract set of getters with no behaviour of its own, covering identity, status, times, usage
 * and a payload. Its nested Builder declares nothing.
 */
package unnamed;

public abstract class StorageInfo {
    public abstract long getEndTime();

    public abstract ec3 getIdentity();

    public abstract String getName();

    public abstract dkb getStatus();

    public abstract long getStartTime();

    public abstract long getTimestamp();

    public abstract Integer getVersion();

    public abstract byte[] getPayload();

    public abstract cy6 getUsage();

    public abstract static class Builder {
    }
}
