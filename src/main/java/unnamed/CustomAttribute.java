/*
 * Immutable key/value pair that implements the xe4.c accessors a and b.
 */
package unnamed;

public final class CustomAttribute extends xe4.c {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final String a() {
        return this.key;
    }

    @Override
    public final String b() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(!(other instanceof xe4.c)) {
            return false;
        }

        // Any xe4.c can be equal to this object, not only a CustomAttribute, because the
        // comparison goes through a() and b() on the other side.
        if((this.key.equals(((xe4.c)other).a())) && (this.value.equals(((xe4.c)other).b()))) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The key hash is XORed and multiplied by 1000003 before the value hash is XORed in, so
        // swapping key and value usually changes the result.
        return (this.key.hashCode() ^ 1000003) * 1000003 ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomAttribute{key=" + this.key + ", value=" + this.value + "}";
    }
}
