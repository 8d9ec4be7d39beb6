/*
 * Base type for a JSON tree node. Typed getters throw UnsupportedOperationException naming the
 * concrete class unless a subclass overrides them. The getAsJson casts return this when the node
 * is that kind; otherwise they pass it to JsonErrors.reject with a message prefix. toString
 * serialises the node through a Gson type adapter into a lenient writer.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement2 {
    @Deprecated
    public JsonElement2() {
    }

    public abstract JsonElement2 deepCopy();

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final ArrayElement getAsJsonArray() {
        if (this instanceof ArrayElement) {
            return (ArrayElement) this;
        }
        // Callers receive null only if reject returns normally.
        JsonErrors.reject(this, "Not a JSON Array: ");
        return null;
    }

    public final JsonObjectElement getAsJsonObject() {
        if (this instanceof JsonObjectElement) {
            return (JsonObjectElement) this;
        }
        JsonErrors.reject(this, "Not a JSON Object: ");
        return null;
    }

    public final JsonPrimitiveElement getAsJsonPrimitive() {
        if (this instanceof JsonPrimitiveElement) {
            return (JsonPrimitiveElement) this;
        }
        JsonErrors.reject(this, "Not a JSON Primitive: ");
        return null;
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            StreamJsonWriter jsonWriter = new StreamJsonWriter(stringWriter);
            // Lenient strictness lets the writer emit values that strict JSON forbids, such as
            // NaN, instead of throwing.
            jsonWriter.strictness = JsonStrictness.LENIENT;
            TypeAdapters.z.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // The checked exception is handed to ErrorUtil.propagate. The null return is reached
            // only if that call returns.
            ErrorUtil.propagate(e);
            return null;
        }
    }
}
