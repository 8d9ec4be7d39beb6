package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ItemViewBinding {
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

    /**
     * Inflates without attaching to the parent. The required children are looked up in a fixed
     * order.
     */
    public static ItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131624065, viewGroup, false);
        // Tracks the id currently being looked up, so the failure message names the first missing
        // view.
        int i = 2131427516;
        AppCompatButton appCompatButton = (AppCompatButton) ComposerSetters.reconcile(inflate, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        if (appCompatButton != null) {
            i = 2131427855;
            ImageView imageView = (ImageView) ComposerSetters.reconcile(inflate, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            if (imageView != null) {
                i = 2131428432;
                MaterialTextView materialTextView = (MaterialTextView) ComposerSetters.reconcile(inflate, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                if (materialTextView != null) {
                    i = 2131428439;
                    MaterialTextView materialTextView2 = (MaterialTextView) ComposerSetters.reconcile(inflate, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    if (materialTextView2 != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be that
                        // type.
                        return new ItemViewBinding((ConstraintLayout) inflate, appCompatButton, imageView, materialTextView, materialTextView2);
                    }
                }
            }
        }
        // Reached only when a required child is missing. The null return is reached only if fail
        // returns.
        Assertions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
