/*
 * Holds one row's button, icon, title and subtitle views in final fields set once in the
 * constructor, so code that fills the row can reach them from one object.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class RowViews {
    public final AppCompatButton button;
    public final ImageView icon;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public RowViews(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.button = appCompatButton;
        this.icon = imageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }
}
