package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds references to one item's root layout, image and label. It does no inflating or binding
 * itself.
 */
public final class ItemViews {
    public final LinearLayout root;
    public final ShapeableImageView image;
    public final MaterialTextView label;

    public ItemViews(LinearLayout linearLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView) {
        this.root = linearLayout;
        this.image = shapeableImageView;
        this.label = materialTextView;
    }
}
