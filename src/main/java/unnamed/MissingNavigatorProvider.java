/*
 * Function0 whose invoke always throws IllegalStateException instead of returning a value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MissingNavigatorProvider implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No BLNavigator provided");
    }
}
