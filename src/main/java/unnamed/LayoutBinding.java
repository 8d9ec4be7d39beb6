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
     * Looks up the four child views in order. resId always holds the id being looked up, so the
     * failure message names the first missing view.
     */
    public static LayoutBinding bind(View rootView) {
        int resId = 2131427661;
        View divider = ViewFinder.find(rootView, resId);
        if (divider != null) {
            resId = 2131427873;
            ImageView imageView = (ImageView) ViewFinder.find(rootView, resId);
            if (imageView != null) {
                resId = 2131427880;
                // This image view must exist but is not kept in the binding.
                if ((ImageView) ViewFinder.find(rootView, resId) != null) {
                    resId = 2131428439;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(rootView, resId);
                    if (materialTextView != null) {
                        // rootView must be a ConstraintLayout, or the cast throws.
                        return new LayoutBinding((ConstraintLayout) rootView, divider, imageView, materialTextView);
                    }
                }
            }
        }
        Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
        return null;
    }
}
