/*
 * Yields a new random request code on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RandomRequestCodeProvider implements Function0<Object> {
    @Override
    public final Object invoke() {
        // nextInt(2147418112) draws from 0 to 2147418111, so adding 65536 tops out at 2147483647
        // without overflow.
        Random.Default.getClass();
        // Request code between 65536 and Integer.MAX_VALUE
        return Random.b.a().nextInt(2147418112) + 65536;
    }
}
