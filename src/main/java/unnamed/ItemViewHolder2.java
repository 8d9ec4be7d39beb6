package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ItemViewHolder2 {
    public final AppCompatButton button;
    public final ImageView icon;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    /**
     * The layout argument is not kept. Only the button, icon and two text views are held.
     */
    public ItemViewHolder2(ConstraintLayout layout, AppCompatButton button, ImageView icon, MaterialTextView titleText, MaterialTextView subtitleText) {
        this.button = button;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
