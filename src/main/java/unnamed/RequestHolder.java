/*
 * Mutable holder pairing a chunk load task with a completed flag; both start unset.
 */
package unnamed;

public final class RequestHolder {
    public ChunkLoadTask task;
    public boolean completed;

    public RequestHolder() {
        this.task = null;
        this.completed = false;
    }
}
