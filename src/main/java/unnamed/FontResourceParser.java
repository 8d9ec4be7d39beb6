/*
 * Reads a font-family XML resource into one of two results. One is a provider-backed family made
 * of ProviderRequest queries; the other is a family of FontFile entries. parse moves to the first
 * start tag, requires it to be font-family and hands off to readFamilies. readFamilies reads the
 * family attributes and picks the kind from whether authority, package and query are all present.
 * Each font element goes to readFont, provider certificates come from loadCertificates, and skip
 * consumes subtrees so the parser stays aligned with the element structure.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Parser for font family XML resources.
 */
public final class FontResourceParser {
    /**
     * Common return type of parsing. readFamilies yields a ProviderFamily or a FontFamily, or null
     * for a family with no fonts.
     */
    public interface FamilyResult {
    }

    public static final class ProviderFamily implements FamilyResult {

        public final ProviderRequest query;
        public final ProviderRequest fallbackQuery;
        /**
         * Defaults to 1 when the family sets no fetch strategy.
         */
        public final int fetchStrategy;
        /**
         * Defaults to 500 when the family sets no timeout.
         */
        public final int timeoutMs;
        public final String variationSettings;

        public ProviderFamily(ProviderRequest query, ProviderRequest fallbackQuery,
                              int fetchStrategy, int timeoutMs, String variationSettings) {
            this.query = query;
            this.fallbackQuery = fallbackQuery;
            this.fetchStrategy = fetchStrategy;
            this.timeoutMs = timeoutMs;
            this.variationSettings = variationSettings;
        }
    }

    public static final class FontFamily implements FamilyResult {
        /**
         * Never empty when built by readFamilies, which returns null instead of an empty family.
         */
        public final FontFile[] fonts;

        public FontFamily(FontFile[] fonts) {
            this.fonts = fonts;
        }
    }

    public static final class FontFile {
        public final String fileName;
        /**
         * Defaults to 400 when neither weight attribute index is set.
         */
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int ttcIndex;
        /**
         * Is 0 when the font attribute is not a resource reference; fileName then holds the
         * attribute's string value.
         */
        public final int resourceId;

        /**
         * The parameter order differs from the field order: the three ints come first and italic
         * comes last.
         */
        public FontFile(int weight, int ttcIndex, int resourceId, String fileName, String variationSettings,
                        boolean italic) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    /**
     * Parses a font family XML resource, either provider based or made of font files.
     */
    public static FontResourceParser.FamilyResult parse(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        int type;
        // Passes over the start-document, text and comment events. If END_DOCUMENT comes first,
        // the resource has no element at all.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException if the first element is not font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            return readFamilies(parser, resources);
        } else {
            skip(parser);
            return null;
        }
    }

    private static FontResourceParser.FamilyResult readFamilies(XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // The indexes read below follow the order of ColorAttributes.FONT_FAMILY_ATTRIBUTES. The
        // array is recycled before the child loop, once every value has been copied out.
        TypedArray array =
                resources.obtainAttributes(Xml.asAttributeSet(parser),
                        ColorAttributes.FONT_FAMILY_ATTRIBUTES);
        String authority = array.getString(0);
        String packageName = array.getString(5);
        String query = array.getString(6);
        String fallbackQuery = array.getString(2);
        int certsId = array.getResourceId(1, 0);
        int fetchStrategy = array.getInteger(3, 1);
        int timeoutMs = array.getInteger(4, 500);
        String variationSettings = array.getString(7);
        array.recycle();

        // All three of authority, package and query are needed for a provider family. If any one
        // is missing, the family is read as font files, even when the other provider attributes
        // are set.
        if (authority != null && packageName != null && query != null) {
            // Provider based family
            while (parser.next() != XmlPullParser.END_TAG) {
                skip(parser);
            }

            // The main request and the fallback request share this one certificate list.
            List<List<byte[]>> certs = loadCertificates(resources, certsId);
            return new FontResourceParser.ProviderFamily(
                    new ProviderRequest(authority, packageName, query, certs),
                    fallbackQuery == null ? null
                            : new ProviderRequest(authority, packageName, fallbackQuery, certs),
                    fetchStrategy, timeoutMs, variationSettings);
        }

        // Font file based family
        ArrayList<FontResourceParser.FontFile> fonts = new ArrayList<>();
        // Events that are not start tags are passed over. Font elements are read, and any other
        // element's subtree is skipped whole.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            if (parser.getName().equals("font")) {
                fonts.add(readFont(parser, resources));
            } else {
                skip(parser);
            }
        }

        // A family with no font children gives null rather than an empty FontFamily.
        return fonts.isEmpty()
                ? null
                : new FontResourceParser.FontFamily(fonts.toArray(new FontResourceParser.FontFile[0]));
    }

    private static FontResourceParser.FontFile readFont(XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                ColorAttributes.FONT_ATTRIBUTES);
        // Each value is read from its first index if set, else from an alternate index. For
        // weight, index 8 is used when it has a value, otherwise index 1, and 400 when neither is
        // set.
        int weight = array.getInt(array.hasValue(8) ? 8 : 1, 400);
        // Italic only when the value read is exactly 1. Any other value, including the default 0,
        // means upright.
        boolean isItalic = 1 == array.getInt(array.hasValue(6) ? 6 : 2, 0);
        int ttcIndexAttribute = array.hasValue(9) ? 9 : 3;
        String variationSettings = array.getString(array.hasValue(7) ? 7 : 4);
        int ttcIndex = array.getInt(ttcIndexAttribute, 0);
        // One attribute index supplies both the resource id and the file name string.
        int fontAttribute = array.hasValue(5) ? 5 : 0;
        int resourceId = array.getResourceId(fontAttribute, 0);
        String filename = array.getString(fontAttribute);

        array.recycle();

        // Consumes the rest of the font element so the family loop resumes at the next sibling.
        while (parser.next() != XmlPullParser.END_TAG) {
            skip(parser);
        }

        return new FontResourceParser.FontFile(weight, ttcIndex, resourceId, filename, variationSettings, isItalic);
    }

    /**
     * Returns an empty list when certsId is 0 or the array is empty. Otherwise it returns one
     * inner list per certificate set, holding each Base64-decoded string as bytes.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int certsId) {
        if (certsId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(certsId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            // If the first item is a reference, every item is treated as a reference to a string
            // array that forms its own set, and zero references are skipped. Otherwise certsId
            // itself is read as one string array.
            if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                // Multiple certificate array set.
                for (int i = 0; i < typedArray.length(); i++) {
                    int certId = typedArray.getResourceId(i, 0);
                    if (certId == 0) {
                        continue;
                    }
                    String[] certificate = resources.getStringArray(certId);
                    List<byte[]> byteArraySet = new ArrayList<>();
                    for (String cert : certificate) {
                        // Base64.decode throws IllegalArgumentException on malformed input; the
                        // finally block still recycles the array.
                        byteArraySet.add(Base64.decode(cert, Base64.DEFAULT));
                    }
                    result.add(byteArraySet);
                }
            } else {
                // Single certificate array set.
                String[] certificate = resources.getStringArray(certsId);
                List<byte[]> byteArraySet = new ArrayList<>();
                for (String cert : certificate) {
                    byteArraySet.add(Base64.decode(cert, Base64.DEFAULT));
                }
                result.add(byteArraySet);
            }
            return result;
        } finally {
            // Runs on every exit, including the early empty return and a decode failure.
            typedArray.recycle();
        }
    }

    /**
     * Call with the parser on a START_TAG. depth starts at 1 for that tag, rises on each nested
     * start tag and falls on each end tag, and the method returns at the matching end. For
     * example, from a in <a><b/></a>, the start of b makes depth 2, the end of b makes it 1 and
     * the end of a makes it 0.
     */
    public static void skip(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    ++depth;
                    break;
                case XmlPullParser.END_TAG:
                    --depth;
                    break;
                default:
                    break;
            }
        }
    }
}
