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
    // The log-in sheet's names for the same views: the button starts the Google sign-in, the
    // first text shows the address, the second links to the password reset and the image leads
    // on to the password form.
    public final AppCompatButton sendEmailBtn;
    public final MaterialTextView descriptionText;
    public final MaterialTextView forgotPasswordLinkText;
    public final ImageView secondaryActionText;

    /**
     * The layout argument is not kept. Only the button, icon and two text views are held.
     */
    public ItemViewHolder2(ConstraintLayout layout, AppCompatButton button, ImageView icon, MaterialTextView titleText, MaterialTextView subtitleText) {
        this.button = button;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sendEmailBtn = button;
        this.descriptionText = titleText;
        this.forgotPasswordLinkText = subtitleText;
        this.secondaryActionText = icon;
    }
}
