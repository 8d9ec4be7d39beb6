/*
 * Holds a snapshot request: a JPEG quality, a rotation in degrees and a completion callback. It
 * has value equality against any SnapshotRequests.Request, a matching hash and a readable string.
 */
package unnamed;

public final class PendingSnapshot extends SnapshotRequests.Request {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final CameraCallbacks.CameraDeviceCallback<Void> completer;
    public final int jpegQuality;
    public final int rotationDegrees;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, CameraCallbacks.CameraDeviceCallback<Void> cameraDeviceCallback) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = cameraDeviceCallback;
    }

    @Override
    public final CameraCallbacks.CameraDeviceCallback<Void> getCompleter() {
        return this.completer;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapshotRequests.Request)) {
            return false;
        }
        SnapshotRequests.Request request = (SnapshotRequests.Request) obj;
        // Compares the two ints first, so the callback's equals runs only when quality and
        // rotation already match.
        return this.jpegQuality == request.getJpegQuality() && this.rotationDegrees == request.getRotationDegrees() && this.completer.equals(request.getCompleter());
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals. Each XOR is followed by a multiply by
        // 1000003, so swapping quality and rotation gives a different hash.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
