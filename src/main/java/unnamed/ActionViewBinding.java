package unnamed;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * The root layout passed in is not kept. Only the two buttons and the two text views are stored.
 */
public final class ActionViewBinding {
   public final AppCompatButton primaryButton;
   public final AppCompatButton secondaryButton;
   public final MaterialTextView subtitleView;
   public final MaterialTextView titleView;

   public ActionViewBinding(ConstraintLayout layout, AppCompatButton primaryButton, AppCompatButton secondaryButton, MaterialTextView subtitleView, MaterialTextView titleView) {
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }
}
