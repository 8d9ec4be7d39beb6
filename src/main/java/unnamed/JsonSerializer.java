/*
 * Turns an object into a JSON string. options must be a JsonEncoderBuilder, whose object encoders,
 * value encoders, fallback encoder and null-handling flag configure a JsonValueWriter that writes
 * into a StringWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public final class JsonSerializer {

    public final Object options;

    public JsonSerializer(Object options) {
        this.options = options;
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderBuilder builder = (JsonEncoderBuilder) this.options;
            JsonValueWriter writer =
                    new JsonValueWriter(
                            stringWriter,
                            builder.objectEncoders,
                            builder.valueEncoders,
                            builder.fallbackEncoder,
                            builder.ignoreNullValues);
            // encode, then finish, then flush, in that order, so all pending output reaches the
            // StringWriter before it is read.
            writer.encode(obj);
            writer.finish();
            writer.writer.flush();
        } catch (IOException e) {
            // Intentionally ignored
        }
        // If an IOException occurs, whatever had been written until then is returned, possibly an
        // empty string.
        return stringWriter.toString();
    }
}
