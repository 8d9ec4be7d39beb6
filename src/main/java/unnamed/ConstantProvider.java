/*
 * A readable state whose get always returns DefaultValue.INSTANCE, shared through the
 * Holder.INSTANCE singleton.
 */
package unnamed;

public final class ConstantProvider implements ReadableState {

    @Override
    public final Object get() {
        return DefaultValue.INSTANCE;
    }

    public static final class Holder {
        public static final ConstantProvider INSTANCE = new ConstantProvider();
    }
}
