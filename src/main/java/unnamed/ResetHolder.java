/*
 * Owns one dgi created along with this holder, and reset() calls v(null) on that dgi's field a.
 */
package unnamed;

public final class ResetHolder {
    public final dgi holder = new dgi();

    public final void reset() {
        this.holder.a.v(null);
    }
}
