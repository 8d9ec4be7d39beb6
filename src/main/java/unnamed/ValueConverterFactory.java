/*
 * Factory contract that produces a ConvertedValue from an object, a reflected Type and a
 * ConversionContext.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract interface ValueConverterFactory<T> {
    public abstract ConvertedValue createConverter(Object type, Type argument, ConversionContext parameterAnnotations);
}
