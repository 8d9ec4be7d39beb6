/*
 * Result holder that carries either a composition value or the Throwable that stopped it; each
 * constructor sets one and leaves the other null. Equality and hashing use the value's identity
 * and the error's text.
 */
package unnamed;

import java.util.Arrays;

public final class ValueOrError<V> {

    public final Throwable error;
    public final LottieCompositionData value;

    public ValueOrError(LottieCompositionData value) {
        this.value = value;
        this.error = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ValueOrError) {
            ValueOrError result = (ValueOrError) other;
            // Values match only by identity, and only when non-null.
            if (value != null && value == result.value) {
                return true;
            }
            if (error == null) {
                return false;
            }
            if (result.error == null) {
                return false;
            }
            // Errors are compared by their toString text, so two distinct exceptions with the same
            // class and message count as equal.
            String e1 = error.toString();
            String e2 = result.error.toString();
            return e1.equals(e2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the error's text instead of the object, matching how equals compares errors.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }

    public ValueOrError(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
