/*
 * Builds Typefaces: it picks the closest match from a set of font files using the weight and
 * italic bits, and it loads a typeface from a font resource by copying the resource to a temporary
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.ui.text.font.FontFamily;

public class FontFamilyTypefaceBuilder {
    public FontFamilyTypefaceBuilder() {
        new ConcurrentHashMap<>();
    }

    /**
     * Bit 0 of i asks for bold (target weight 700, otherwise 400) and bit 1 asks for italic. The
     * score is twice the weight distance plus 1 on an italic mismatch; the lowest score wins, and
     * ties keep the earlier font. Example: for i = 3, an upright 700 font scores 1 and beats an
     * italic 600 font that scores 200. An empty array returns null.
     */
    public static FontFileInfo findBestFont(FontFileInfo[] fonts, int i) {
        boolean z = (i & 1) == 0;
        int i3 = z ? 400 : 700;
        boolean z2 = (i & 2) != 0;
        FontFileInfo best = null;
        int i4 = Integer.MAX_VALUE;
        for (FontFileInfo font : fonts) {
            int abs = (z2 == font.italic ? 0 : 1) + ((Math.abs(font.weight - i3) * 2) + 0);
            if (best == null || i4 > abs) {
                i4 = abs;
                best = font;
            }
        }
        return best;
    }

    public Typeface createFromFontInfo(Context context, FontFileInfo[] fontInfo, int i) {
        throw null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromFontFamilyResource(Context context, FontResourceParser.FontFamily family, Resources resources, int i) {
        throw null;
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int id, String cachekey, int style) {
        // Returns null when no temp file can be made, when the copy fails, or when createFromFile
        // throws a RuntimeException; once the try has started, the temp file is deleted in every
        // case.
        File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyResource(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
}
