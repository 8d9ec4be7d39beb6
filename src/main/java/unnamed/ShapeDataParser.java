/*
 * Parses a shape from a JSON object holding a closed flag and three point lists into ShapeData
 * made of cubic segments. The object may be wrapped in an array, which is consumed around it.
 * Points are read by JsonPointParser with f passed through.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements FrameValueCallback {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * Indices 0 to 3 select the closed flag, the vertex list, the list paired with each segment's
     * end vertex and the list paired with each segment's start vertex.
     */
    public static final JsonReader2.Options NAMES = JsonReader2.Options.of("c", "v", "i", "o");

    @Override
    public final Object getValue(JsonReader2 jsonReader2, float f) {
        if (jsonReader2.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY) {
            jsonReader2.beginArray();
        }
        jsonReader2.beginObject();
        boolean z = false;
        List<PointF> listParsePoints = null;
        List<PointF> listParsePoints2 = null;
        List<PointF> listParsePoints3 = null;
        while (jsonReader2.hasNext()) {
            int nameIndex = jsonReader2.selectName(NAMES);
            if (nameIndex == 0) {
                z = jsonReader2.nextBoolean();
            } else if (nameIndex == 1) {
                listParsePoints = JsonPointParser.parsePoints(jsonReader2, f);
            } else if (nameIndex == 2) {
                listParsePoints2 = JsonPointParser.parsePoints(jsonReader2, f);
            } else if (nameIndex != 3) {
                jsonReader2.skipName();
                jsonReader2.skipValue();
            } else {
                listParsePoints3 = JsonPointParser.parsePoints(jsonReader2, f);
            }
        }
        jsonReader2.endObject();
        if (jsonReader2.peek() == JsonReader2.JsonToken2.END_ARRAY) {
            jsonReader2.endArray();
        }
        // All three lists are required; if any is missing, throwIllegal is called with the message
        // below.
        if (listParsePoints != null && listParsePoints2 != null && listParsePoints3 != null) {
            // An empty vertex list yields an empty open shape at the origin, whatever the closed
            // flag says.
            if (listParsePoints.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            }
            int size = listParsePoints.size();
            PointF pointF = listParsePoints.get(0);
            ArrayList arrayList = new ArrayList(size);
            // Segment i runs from vertex i-1 to vertex i. Its controls combine vertex i-1 with
            // point i-1 of the third list, and vertex i with point i of the second list. Three
            // vertices give two segments for an open shape and three for a closed one.
            for (int i = 1; i < size; i++) {
                PointF pointF2 = listParsePoints.get(i);
                int i2 = i - 1;
                PointF pointF3 = listParsePoints.get(i2);
                // Both paired lists must be at least as long as the vertex list, or get throws
                // IndexOutOfBoundsException.
                PointF pointF4 = listParsePoints3.get(i2);
                PointF pointF5 = listParsePoints2.get(i);
                arrayList.add(new CubicBezierPoints(MathUtils2.addPoints(pointF3, pointF4), MathUtils2.addPoints(pointF2, pointF5), pointF2));
            }
            // A closed shape adds one more segment, from the last vertex back to the first.
            if (z) {
                PointF pointF6 = listParsePoints.get(0);
                int i3 = size - 1;
                PointF pointF7 = listParsePoints.get(i3);
                PointF pointF8 = listParsePoints3.get(i3);
                PointF pointF9 = listParsePoints2.get(0);
                arrayList.add(new CubicBezierPoints(MathUtils2.addPoints(pointF7, pointF8), MathUtils2.addPoints(pointF6, pointF9), pointF6));
            }
            // The first vertex becomes the shape's start point.
            return new ShapeData(pointF, z, arrayList);
        }
        IllegalArgumentErrors.throwIllegal("Shape data was missing information.");
        return null;
    }
}
