/*
 * Loads a font for a copy of the typeface request with its first field set to null, keeping
 * weight, style, synthesis and cache key. It returns the value of the loaded result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueCopyFunction implements Function1 {

    public final FontCacheLoader mapper;

    public ValueCopyFunction(FontCacheLoader mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object value) {
        TypefaceRequest request = (TypefaceRequest) value;
        return mapper.loadFont(new TypefaceRequest(
                null,
                request.fontWeight,
                request.fontStyle,
                request.fontSynthesis,
                request.resourceLoaderCacheKey)).getValue();
    }
}
