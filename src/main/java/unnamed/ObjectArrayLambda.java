/*
 * A saver for a ColorUtils value. Null or unspecified values save as Boolean.FALSE. Any other
 * value saves as a two-element list: the boxed value and the saved TextUnit of its type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ObjectArrayLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScope scope = (SaveScope) obj;
        ColorUtils it = (ColorUtils) obj2;
        long unspecified = ColorUtils.UNSPECIFIED;
        // Null is treated the same as a value equal to UNSPECIFIED.
        boolean isUnspecified = it == null ? true : ColorUtils.isSame(it.packedValue, unspecified);
        if (isUnspecified) {
            return Boolean.FALSE;
        }
        Object value = ColorUtils.boxedValue(it.packedValue);
        long type = ColorUtils.typeOf(it.packedValue);
        return ArrayListFactory.arrayListOf(new Object[]{value, ConverterRegistry.save(new TextUnit(type), ConverterRegistry.typeSaver, scope)});
    }
}
