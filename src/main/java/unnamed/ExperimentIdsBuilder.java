/*
 * Value type holding a clear and an encrypted byte array, which it compares, hashes and prints by
 * content rather than by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIdsBuilder extends ExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    /**
     * The arrays are stored without copying, and the getters return these same arrays, so later
     * writes to them change equality and hash.
     */
    public ExperimentIdsBuilder(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    public final byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any ExperimentIds implementation is equal to this one when both arrays match element by
        // element; Arrays.equals also treats two null arrays as equal.
        if (!(other instanceof ExperimentIds)) {
            return false;
        }
        ExperimentIds that = (ExperimentIds) other;
        // Read the fields directly when the other object is of this same implementation
        if (Arrays.equals(this.clearBlob, that instanceof ExperimentIdsBuilder ? ((ExperimentIdsBuilder) that).clearBlob : that.getClearBlob())) {
            if (Arrays.equals(this.encryptedBlob, that instanceof ExperimentIdsBuilder ? ((ExperimentIdsBuilder) that).encryptedBlob : that.getEncryptedBlob())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The clear hash is mixed in first and the encrypted hash last, so the result depends on
        // which array holds which bytes.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
