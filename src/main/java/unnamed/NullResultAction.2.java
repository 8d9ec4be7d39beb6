/*
 * Zero-argument callback whose invoke result is always null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullResultAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FallbackValue fallbackValue = FallbackValues.DEFAULT;
        return null;
    }
}
