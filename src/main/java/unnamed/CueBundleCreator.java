/*
 * Rebuilds a subtitle cue from a Bundle, copying each field into a Cue.Builder only when the
 * bundle carries it, so absent fields keep the builder's defaults. throwIllegalState is a separate
 * helper that appends a value to a message and throws it as an IllegalStateException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import androidx.compose.ui.Alignment;

public final class CueBundleCreator implements Bundleable.Creator {
    /**
     * Never returns; the thrown text is the message followed by the value's string form.
     */
    public static void throwIllegalState(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Cue.Builder b = new Cue.Builder();
        CharSequence charSequence = bundle.getCharSequence(Cue.FIELD_TEXT);
        // Null checks keep the builder's default when the key is missing.
        if (charSequence != null) {
            b.text = charSequence;
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
        if (alignment != null) {
            b.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
        if (alignment2 != null) {
            b.multiRowAlignment = alignment2;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
        if (bitmap != null) {
            b.bitmap = bitmap;
        }
        // Line and line type are copied only as a pair; one without the other leaves both at their
        // defaults.
        if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
            // containsKey guards matter because getFloat and getInt return 0 for a missing key,
            // which would overwrite the defaults.
            b.line = bundle.getFloat(Cue.FIELD_LINE);
            b.lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
        }
        if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) {
            b.lineAnchor = bundle.getInt(Cue.FIELD_LINE_ANCHOR);
        }
        if (bundle.containsKey(Cue.FIELD_POSITION)) {
            b.position = bundle.getFloat(Cue.FIELD_POSITION);
        }
        if (bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) {
            b.positionAnchor = bundle.getInt(Cue.FIELD_POSITION_ANCHOR);
        }
        // Same pairing rule as line and line type: size and its type travel together.
        if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
            b.textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE);
            b.textSizeType = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
        }
        if (bundle.containsKey(Cue.FIELD_SIZE)) {
            b.size = bundle.getFloat(Cue.FIELD_SIZE);
        }
        if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) {
            b.bitmapHeight = bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT);
        }
        // Presence of a color marks it set, but the flag check below can undo that.
        if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
            b.windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
            b.windowColorSet = true;
        }
        // windowColorSet ends true only when the color key exists and the set flag is true; a
        // color with no flag ends up unset.
        if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
            b.windowColorSet = false;
        }
        if (bundle.containsKey(Cue.FIELD_VERTICAL_TYPE)) {
            b.verticalType = bundle.getInt(Cue.FIELD_VERTICAL_TYPE);
        }
        if (bundle.containsKey(Cue.FIELD_SHEAR_DEGREES)) {
            b.shearDegrees = bundle.getFloat(Cue.FIELD_SHEAR_DEGREES);
        }
        return b.build();
    }
}
