/*
 * Carries one d17, vl7 and iug as final public fields set by the constructor, beside a shared aqc
 * Companion.
 */
package unnamed;

public final class ComponentBundle {

    public static final aqc Companion = new aqc();

    public final d17 component;
    public final vl7 entry;
    public final iug details;

    public ComponentBundle(d17 component, vl7 entry, iug details) {
        this.component = component;
        this.entry = entry;
        this.details = details;
    }
}
