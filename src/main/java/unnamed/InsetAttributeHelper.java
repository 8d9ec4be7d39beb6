/*
 * Static helpers that read the top value of an Insets, map a SAX attribute's local name to an
 * AttributeName ordinal, and put two entries into a map.
 */
package unnamed;

import android.graphics.Insets;

import java.util.HashMap;

import org.xml.sax.Attributes;

public final class InsetAttributeHelper {

    public static int getTopInset(Insets insets) {
        return insets.top;
    }

    public static int getAttributeOrdinal(Attributes attrs, int i) {
        return XmlAttributeParser.AttributeName.fromString(attrs.getLocalName(i)).ordinal();
    }

    public static void putEntries(HashMap hashMap, String str, Integer num, int i, String str2) {
        hashMap.put(str, num);
        // If str equals str2, this second put overwrites the first with i.
        hashMap.put(str2, i);
    }
}
