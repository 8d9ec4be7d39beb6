/*
 * Experiments holder type whose toString always returns the same fixed text; equals returns true
 * for the same instance and false for anything that is not a holder Base.
 */
package unnamed;

public final class Organization extends ExperimentsRoot.ExperimentsModel.Holder.Base {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExperimentsRoot.ExperimentsModel.Holder.Base)) {
            return false;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "Organization{clsId=null}";
    }
}
