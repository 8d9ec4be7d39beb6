/*
 * Wraps an ArrayMap of tags. toString returns a fixed string, whatever tags contains.
 */
package unnamed;

import android.util.ArrayMap;

public class TagMap {
    /**
     * One shared instance over an empty map.
     */
    public static final TagMap EMPTY = new TagMap(new ArrayMap());
    public final ArrayMap tags;

    public TagMap(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
