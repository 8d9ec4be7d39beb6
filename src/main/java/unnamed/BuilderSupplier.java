package unnamed;

import java.util.function.Supplier;

/**
 * Every call returns a new Builder, never a shared one.
 */
public final class BuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        // Reads a static field so that BuilderHolder is initialized first.
        final int count = BuilderHolder.count;
        return new BuilderHolder.Builder();
    }
}
