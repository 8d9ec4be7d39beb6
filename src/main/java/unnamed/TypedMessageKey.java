/*
 * ci6 subtype that adds a label and includes it in equality and hashing on top of the base class's
 * fields.
 */
package unnamed;

public final class TypedMessageKey extends ci6 {
    public final String label;

    public TypedMessageKey(String id, k4b source, zendesk.classic.messaging.l.j.a action, zendesk.classic.messaging.ui.d.a listener, String label) {
        super(id, source, action, listener);
        this.label = label;
    }

    @Override // unnamed.ci6
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass() rather than instanceof, so an object of any other class never equals
        // this one and equals stays symmetric.
        if (obj == null || TypedMessageKey.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        String str = this.label;
        String other = ((TypedMessageKey) obj).label;
        // Two null labels count as equal.
        if (str != null) {
            return str.equals(other);
        }
        return other == null;
    }

    @Override // unnamed.ci6
    public final int hashCode() {
        // Combines the base hash with the label using the 31 multiplier; a null label adds 0.
        int hashCode = super.hashCode() * 31;
        String str = this.label;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
