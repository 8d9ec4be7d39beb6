/*
 * Applies the outcome of a font request to the cache's host unless cancelled is set, refreshing
 * only when updateTypeface reports a change; a failed request falls back to the typeface given at
 * construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends BaseEncoder {
    /**
     * Nothing here sets it; once true, both callbacks become no-ops.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final FontCache fontCache;

    public FontLoadCallback(FontCache fontCache, Typeface typeface) {
        super(24);
        this.typeface = typeface;
        this.fontCache = fontCache;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        if (!cancelled) {
            FontHost host = fontCache.host;
            if (host.updateTypeface(this.typeface)) {
                host.refresh(false);
            }
        }
    }

    @Override
    public final void onFontRequestSuccess(Typeface typeface, boolean z) {
        if (!cancelled) {
            FontHost host = fontCache.host;
            if (host.updateTypeface(typeface)) {
                host.refresh(false);
            }
        }
    }
}
