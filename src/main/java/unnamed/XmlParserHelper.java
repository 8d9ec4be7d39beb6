/*
 * Static helpers for walking an XmlPullParser, plus a FlagSource whose zza reads a flag through
 * FlagSupplierHolder.supplier.
 */
package unnamed;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserHelper implements FlagSource {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isEndTagNamed(final XmlPullParser xmlPullParser, final String s) throws XmlPullParserException {
        // Event types 3 and 2 are XmlPullParser.END_TAG and START_TAG; the && ensures getName() is
        // called only on a tag event.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(s);
    }

    public static boolean isStartTagNamed(final XmlPullParser xmlPullParser, final String s) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(s);
    }

    public static String findAttributeValue(final XmlPullParser xmlPullParser, final String anObject) {
        // Linear scan by attribute name: the first match wins, and null means the attribute is
        // absent.
        for (int attributeCount = xmlPullParser.getAttributeCount(), i = 0; i < attributeCount; ++i) {
            if (xmlPullParser.getAttributeName(i).equals(anObject)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    @Override
    public Object zza() {
        final List flags = FlagRegistry.flags;
        // Each call asks the supplier again, so the flag value is not cached here.
        return FlagSupplierHolder.supplier.get().readFlag();
    }
}
