/*
 * Reads a point from JSON and multiplies it by the given scale. Arrays and objects go to
 * JsonPointParser.parsePoint, while a bare number starts a run read as x and then y.
 */
package unnamed;

import android.graphics.PointF;

public final class PointFAdapter implements FrameValueCallback {
    public static final PointFAdapter INSTANCE = new PointFAdapter();

    @Override
    public final Object getValue(JsonReader2 reader, float scale) {
        JsonReader2.JsonToken2 token = reader.peek();
        if (token == JsonReader2.JsonToken2.BEGIN_ARRAY) {
            return JsonPointParser.parsePoint(reader, scale);
        }
        if (token == JsonReader2.JsonToken2.BEGIN_OBJECT) {
            return JsonPointParser.parsePoint(reader, scale);
        }
        if (token == JsonReader2.JsonToken2.NUMBER) {
            // Both coordinates are scaled. For example, 2 and 3 with scale 1.5 give (3.0, 4.5).
            PointF pointF = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            // Any values after the first two are skipped until the enclosing container has no
            // more.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return pointF;
        }
        // Any other token goes to unexpectedToken with this message prefix. Null comes back only
        // if that call returns.
        TypeAdapterErrors.unexpectedToken(token, "Cannot convert json to point. Next token is ");
        return null;
    }
}
