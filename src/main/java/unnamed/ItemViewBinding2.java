package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import st.babyli.babylist.ui.view.RatingBar;

public final class ItemViewBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialRadioButton radioButton;
    public final RatingBar ratingBar;
    public final MaterialTextView titleText;

    public ItemViewBinding2(ConstraintLayout rootView, MaterialRadioButton radioButton, RatingBar ratingBar, MaterialTextView titleText) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }

    public static ItemViewBinding2 bind(View rootView) {
        int id = R.id.item_view_binding;
        MaterialRadioButton radioButton = (MaterialRadioButton)ViewBindings.findChildViewById(rootView, R.id.item_view_binding);
        if (radioButton != null) {
            id = R.id.item_view_binding_0331;
            RatingBar ratingBar = (RatingBar)ViewBindings.findChildViewById(rootView, R.id.item_view_binding_0331);
            if (ratingBar != null) {
                id = R.id.item_view_binding_0418;
                MaterialTextView titleText = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.item_view_binding_0418);
                if (titleText != null) {
                    return new ItemViewBinding2((ConstraintLayout)rootView, radioButton, ratingBar, titleText);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        Assertions.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
