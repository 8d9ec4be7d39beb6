/*
 * Holds one ljf factory, fixed at construction in a public final field.
 */
package unnamed;

public final class ProviderHolder3 {

    public final ljf factory;

    public ProviderHolder3(ljf factory) {
        this.factory = factory;
    }
}
