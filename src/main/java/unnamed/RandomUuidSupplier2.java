/*
 * Supplies a fresh random UUID from UUID.randomUUID on each invocation.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier2 implements Function0 {
    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
