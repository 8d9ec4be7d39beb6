/*
 * On each call, resolves by reading the current value from the flag registry's supplied value
 * source.
 */
package unnamed;

public final class DeferredValueProvider implements Resolver {
    @Override
    public final Object resolve() {
        return ((ValueSource) FlagRegistry.INSTANCE.supplier.value).currentValue();
    }
}
