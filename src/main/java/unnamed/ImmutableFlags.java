/*
 * Holds a flag and a label as immutable API client options, built from a builder. EMPTY is the
 * shared instance with the flag off. Equality and hashing both cover the flag and the label.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public final class ImmutableFlags implements ApiClientHolder.ApiOptions {
    public static final ImmutableFlags EMPTY;
    public final boolean enabled;
    public final String label;

    static {
        // EMPTY sets only the flag, so its label is whatever the builder holds by default.
        ImmutableFlagsBuilder builder = new ImmutableFlagsBuilder();
        builder.enabled = Boolean.FALSE;
        EMPTY = new ImmutableFlags(builder);
    }

    public ImmutableFlags(ImmutableFlagsBuilder builder) {
        this.enabled = builder.enabled;
        this.label = builder.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableFlags)) {
            return false;
        }
        ImmutableFlags immutableFlags = (ImmutableFlags) obj;
        // Two instances are equal when their flags match and ObjectEquality.equal reports their
        // labels equal.
        return ObjectEquality.equal(null, null) && this.enabled == immutableFlags.enabled && ObjectEquality.equal(this.label, immutableFlags.label);
    }

    @Override
    public final int hashCode() {
        // Hashes the same flag and label that equals compares, so equal instances get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
}
