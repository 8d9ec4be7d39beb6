/*
 * Holds references to the views of a card layout: a button, an icon, and a title and subtitle text
 * view.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class CardViewBinding {
    public final AppCompatButton button;
    public final ImageView icon;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The root layout argument is not stored. The two text views are assigned by position: the
     * first becomes title and the second becomes subtitle.
     */
    public CardViewBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.button = appCompatButton;
        this.icon = imageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }
}
