/*
 * Casts its input to a CacheKey, rejects null, and returns the result of that key's resolve.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultMapper2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        AnimatedScope key = (CacheKeyHolder.CacheKey) obj;
        key.getClass();
        return key.resolve();
    }
}
