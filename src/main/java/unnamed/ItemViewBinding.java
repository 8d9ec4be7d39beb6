/*
 * Binds the journey_step layout. inflate inflates it without attaching it, looks up the button,
 * image, title and subtitle children in that order, and builds the binding only when all four are
 * found. getRoot exposes the root ConstraintLayout for the caller to add to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import st.babyli.babylist.R;

public final class ItemViewBinding implements ViewBinding {
    public final AppCompatButton button;
    public final ImageView image;
    public final ConstraintLayout rootView;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public ItemViewBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.button = appCompatButton;
        this.image = imageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    public static ItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only layout parameters and the caller adds
        // the view itself.
        View inflate = layoutInflater.inflate(R.layout.journey_step, viewGroup, false);
        // i always holds the id being looked up, so after a failed lookup it still names the
        // missing view. If the image is absent, for example, i is R.id.image when the message is
        // built.
        int i = R.id.button;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.title;
                MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, i);
                if (materialTextView != null) {
                    i = R.id.subtitle;
                    MaterialTextView materialTextView2 = ViewBindings.findChildViewById(inflate, i);
                    if (materialTextView2 != null) {
                        // Casts the inflated root to ConstraintLayout, so the layout's root must
                        // be of that type.
                        return new ItemViewBinding((ConstraintLayout) inflate, appCompatButton, imageView, materialTextView, materialTextView2);
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message names the resource of the first
        // missing id, because the later lookups are never tried.
        Assertions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
