/*
 * Returns a new random UUID on each invoke as its 36-character hyphenated string.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return UUID.randomUUID().toString();
    }
}
