/*
 * Serializable value holder that compares and hashes by its wrapped instance and prints as
 * Suppliers.ofInstance(...).
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class OfInstanceSupplier implements Serializable {

    public final Object instance;

    public OfInstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OfInstanceSupplier)) {
            return false;
        }
        OfInstanceSupplier ofInstanceSupplier = (OfInstanceSupplier) obj;
        return Equality.equal(this.instance, ofInstanceSupplier.instance);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.instance});
    }

    @Override
    public final String toString() {
        // instance.toString() throws NullPointerException for a null instance, although hashCode
        // accepts null.
        return Texts.concat("Suppliers.ofInstance(", this.instance.toString(), ")");
    }
}
