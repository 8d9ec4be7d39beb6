/*
 * Orders byte arrays first by length, then by the first differing byte compared as signed values;
 * equal arrays compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] left = (byte[]) obj;
        byte[] right = (byte[]) obj2;
        if (left.length != right.length) {
            // Shorter arrays always sort first whatever their content, so {9} comes before {0, 0}.
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            byte l = left[i];
            byte r = right[i];
            if (l != r) {
                // Signed difference: -1 against 1 gives -2, so negative bytes sort ahead of
                // positive ones.
                return l - r;
            }
        }
        return 0;
    }
}
