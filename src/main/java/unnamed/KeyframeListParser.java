/*
 * Reads the "k" entry of an animated property object into a list of keyframes. Each keyframe is
 * read by uq9.b, and linkKeyframes joins neighbors before the list is returned.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyframeListParser {
    public static final gm9.a KEY_K = gm9.a.a("k");

    public static ArrayList parseKeyframes(gm9 reader, vja composition, float scale, vjh valueParser, boolean multiDimensional) {
        ArrayList keyframes = new ArrayList<>();
        // A string in place of the object is an expression: a warning is recorded on the
        // composition and an empty list returned without reading further.
        if (reader.N() == gm9.b.STRING) {
            composition.a("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.i();
        while (reader.x()) {
            if (reader.P(KEY_K) != 0) {
                reader.R();
            } else if (reader.N() == gm9.b.BEGIN_ARRAY) {
                reader.e();
                // An array starting with a number is one static value read whole; otherwise each
                // element is its own keyframe, read with the fifth argument true.
                if (reader.N() == gm9.b.NUMBER) {
                    keyframes.add(uq9.b(reader, composition, scale, valueParser, false, multiDimensional));
                } else {
                    while (reader.x()) {
                        keyframes.add(uq9.b(reader, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.j();
            } else {
                keyframes.add(uq9.b(reader, composition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.n();
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe takes the next one's g as h and, when c is unset, the next one's b. A last
     * keyframe missing b or c is dropped unless it is the only one. Expects a non-empty list,
     * since get(size - 1) needs an element.
     */
    public static void linkKeyframes(ArrayList keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            sq9 keyframe = (sq9) keyframes.get(i);
            sq9 next = (sq9) keyframes.get(i + 1);
            keyframe.h = next.g;
            if (keyframe.c == null) {
                Object nextStart = next.b;
                if (nextStart != null) {
                    keyframe.c = nextStart;
                    if (keyframe instanceof mbc) {
                        ((mbc) keyframe).d();
                    }
                }
            }
        }
        sq9 last = (sq9) keyframes.get(size - 1);
        if ((last.b == null || last.c == null) && keyframes.size() > 1) {
            keyframes.remove(last);
        }
    }
}
