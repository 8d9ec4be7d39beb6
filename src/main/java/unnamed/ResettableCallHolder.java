/*
 * Holds a pending call and its result, and reset clears both to null together.
 */
package unnamed;

public final class ResettableCallHolder {
    public PendingCall pendingCall;
    public PendingResult pendingResult;

    public final void reset() {
        this.pendingCall = null;
        this.pendingResult = null;
    }
}
