/*
 * View binding for a constraint-layout row. bind looks up a divider, an image, a second image and
 * a text view by resource id under the given root, and wraps all of them except the second image
 * in a LayoutBinding. If any lookup returns null, it reports the missing view by resource name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutBinding {
    public final View divider;
    public final ImageView imageView;
    public final ConstraintLayout rootView;
    public final MaterialTextView textView;

    public LayoutBinding(ConstraintLayout rootView, View divider, ImageView imageView, MaterialTextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * resId is updated before each lookup, so on failure it names the first view that was not
     * found.
     */
    public static LayoutBinding bind(View rootView) {
        int resId = R.id.layout_binding_res_id;
        View divider = ViewFinder.find(rootView, resId);
        if (divider != null) {
            resId = R.id.layout_binding_res_id_0221;
            ImageView imageView = (ImageView) ViewFinder.find(rootView, resId);
            if (imageView != null) {
                resId = R.id.layout_binding_res_id_0228;
                // The second image must exist, but it is not kept in the binding.
                if ((ImageView) ViewFinder.find(rootView, resId) != null) {
                    resId = R.id.second_text_view;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(rootView, resId);
                    if (materialTextView != null) {
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException.
                        return new LayoutBinding((ConstraintLayout) rootView, divider, imageView, materialTextView);
                    }
                }
            }
        }
        Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
        // Reached only if fail returns normally, in which case the caller gets null.
        return null;
    }
}
