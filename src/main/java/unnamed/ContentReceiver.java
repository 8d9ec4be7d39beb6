/*
 * Receives content into a TextView. If the payload's h() is 2, it does nothing; otherwise it
 * writes each clip item's text into the view's Editable. The first non-null item replaces the
 * current selection, and each later item is added after a newline. It returns the payload
 * unchanged when it skips it and null once it has used it.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver implements eub {

    @Override
    public final l64 a(View view, l64 payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        l64.e itemsPair = payload.a;
        int flags;
        // A payload whose h() is 2 is returned as is, and the caller handles it.
        if (itemsPair.h() == 2) {
            return payload;
        }
        ClipData clip = itemsPair.j();
        flags = itemsPair.getFlags();
        boolean processed = false;

        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag bit 1 requests plain text without styling spans
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }

            if (text != null) {
                if (!processed) {
                    // A missing selection reports a negative position, which is clamped to 0.
                    // Start and end are put in order so a backward selection still replaces the
                    // right range: start 7 and end 3 replace 3..7.
                    int start = Math.max(0, Selection.getSelectionStart(editable));
                    int end = Math.max(0, Selection.getSelectionEnd(editable));
                    int min = Math.min(start, end);
                    int max = Math.max(start, end);

                    // The cursor is moved to the end of the range before the replace, so the
                    // following items are inserted from the cursor position.
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, text);

                    processed = true;
                } else {
                    // Each further non-null item goes on its own line at the current cursor.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        // Returning null shows that this receiver used the whole payload.
        return null;
    }
}
