/*
 * Holds fixed references to three views: a LinearLayout root, a circular progress indicator and a
 * text label, all set once at construction.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressViewHolder {
    public final LinearLayout root;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView label;
    
    public ProgressViewHolder(final LinearLayout root, final CircularProgressIndicator progressIndicator, final MaterialTextView label) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.label = label;
    }
}
