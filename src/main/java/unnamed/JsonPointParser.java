/*
 * Reads colors, points and numbers from a JsonReader2 stream. parsePoints walks an array of arrays
 * and calls parsePoint for each inner array. parsePoint accepts an array, an object with x and y
 * keys, or two bare numbers, and uses parseFloat for the object's values. Each point is multiplied
 * by the scale factor passed in.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public final class JsonPointParser {
    /**
     * Index 0 of these options is x and index 1 is y; parsePoint matches selectName results
     * against those indexes.
     */
    public static final JsonReader2.Options AXIS_NAMES = JsonReader2.Options.of("x", "y");

    public static int parseColor(JsonReader2 jsonReader2) {
        jsonReader2.beginArray();
        // Each channel is a 0 to 1 fraction scaled to 0 to 255 and truncated, so 0.5 gives 127;
        // alpha is fixed at 255.
        int red = (int) (jsonReader2.nextDouble() * 255.0d);
        int green = (int) (jsonReader2.nextDouble() * 255.0d);
        int blue = (int) (jsonReader2.nextDouble() * 255.0d);
        // Elements after the third, such as a fourth alpha value, are skipped so that endArray
        // finds the array's end.
        while (jsonReader2.hasNext()) {
            jsonReader2.skipValue();
        }
        jsonReader2.endArray();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(JsonReader2 jsonReader2, float f) {
        int ordinal = jsonReader2.peek().ordinal();
        // Ordinal 0 is the token read with beginArray, so the point is a self-contained array such
        // as [1, 2].
        if (ordinal == 0) {
            jsonReader2.beginArray();
            float x = (float) jsonReader2.nextDouble();
            float y = (float) jsonReader2.nextDouble();
            while (jsonReader2.peek() != JsonReader2.Token.END_ARRAY) {
                jsonReader2.skipValue();
            }
            jsonReader2.endArray();
            return new PointF(x * f, y * f);
        } else if (ordinal == 2) {
            jsonReader2.beginObject();
            float f2 = 0.0f;
            float f3 = 0.0f;
            while (jsonReader2.hasNext()) {
                int index = jsonReader2.selectName(AXIS_NAMES);
                if (index != 0) {
                    if (index != 1) {
                        jsonReader2.skipName();
                        jsonReader2.skipValue();
                    } else {
                        f3 = parseFloat(jsonReader2);
                    }
                } else {
                    f2 = parseFloat(jsonReader2);
                }
            }
            jsonReader2.endObject();
            return new PointF(f2 * f, f3 * f);
        } else if (ordinal == 6) {
            float x = (float) jsonReader2.nextDouble();
            float y = (float) jsonReader2.nextDouble();
            while (jsonReader2.hasNext()) {
                jsonReader2.skipValue();
            }
            return new PointF(x * f, y * f);
        } else {
            // Any other token is handed to Messages.report, and the point is null.
            Messages.report(jsonReader2.peek(), "Unknown point starts with ");
            return null;
        }
    }

    public static ArrayList parsePoints(JsonReader2 jsonReader2, float f) {
        ArrayList arrayList = new ArrayList();
        jsonReader2.beginArray();
        // Loops until the next element is not an array; for [[1, 2], [3, 4]] with scale 2, the
        // list holds (2, 4) and (6, 8).
        while (jsonReader2.peek() == JsonReader2.Token.BEGIN_ARRAY) {
            jsonReader2.beginArray();
            arrayList.add(parsePoint(jsonReader2, f));
            jsonReader2.endArray();
        }
        jsonReader2.endArray();
        return arrayList;
    }

    public static float parseFloat(JsonReader2 jsonReader2) {
        JsonReader2.Token token = jsonReader2.peek();
        int ordinal = token.ordinal();
        // An array yields its first number and skips the rest, so [5, 6] gives 5.
        if (ordinal == 0) {
            jsonReader2.beginArray();
            float value = (float) jsonReader2.nextDouble();
            while (jsonReader2.hasNext()) {
                jsonReader2.skipValue();
            }
            jsonReader2.endArray();
            return value;
        } else if (ordinal == 6) {
            return (float) jsonReader2.nextDouble();
        } else {
            // Unsupported tokens are reported and read as 0.
            ValueMessages.report(token, "Unknown value for token of type ");
            return 0.0f;
        }
    }
}
