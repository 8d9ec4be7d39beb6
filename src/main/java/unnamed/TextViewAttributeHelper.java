/*
 * Reads one boolean styleable attribute from a TextView's attribute set and default style, and
 * forwards it to a feature helper as the selected flag. The enabled flag is set directly by
 * callers.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewAttributeHelper {
    public final TextViewFeatureHelper helper;
    public final TextView textView;

    public TextViewAttributeHelper(TextView textView) {
        this.textView = textView;
        this.helper = new TextViewFeatureHelper(textView);
    }

    public final void applyAttributes(AttributeSet attributeSet, int i) {
        boolean z = true;
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.textViewAttrs, i, 0);
        try {
            // Attribute 14 counts as true when absent. The typed array is recycled in finally even
            // if a read throws, before the value is applied.
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        setSelectedFlag(z);
    }

    public final void setEnabledFlag(boolean z) {
        this.helper.impl.applyEnabled(z);
    }

    public final void setSelectedFlag(boolean z) {
        this.helper.impl.applySelected(z);
    }
}
