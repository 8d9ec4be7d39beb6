/*
 * Builds a value of type T from a JsonElement2 for the given type and context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectDeserializer<T> {
    T deserialize(JsonElement2 json, Type type, DeserializationContext context);
}
