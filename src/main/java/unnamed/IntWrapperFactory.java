/*
 * Wraps a non-null Integer argument in a new BrandModel; null fails at getClass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntWrapperFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Object defaultModel = BrandModel.DEFAULT;
        obj.getClass();
        return new BrandModel(((Integer) obj).intValue());
    }
}
