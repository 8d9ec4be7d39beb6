/*
 * Holds typed references to two buttons and two text views of an inflated layout; bind looks each
 * one up by id under the given root and passes them to the constructor, whose final fields callers
 * then read directly.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ActionViewBinding {
   public final AppCompatButton primaryButton;
   public final AppCompatButton secondaryButton;
   public final MaterialTextView subtitleView;
   public final MaterialTextView titleView;

   /**
    * Binds the address-not-found layout (fragment_address_errors), whose root is the
    * ConstraintLayout.
    */
   public static ActionViewBinding bind(android.view.View root) {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, and an id that
      // is not found makes findViewById return null, which the field then holds.
      return new ActionViewBinding((ConstraintLayout) root,
            root.findViewById(R.id.address_errors_primary_button), root.findViewById(R.id.address_errors_secondary_button),
            root.findViewById(R.id.address_errors_subtitle), root.findViewById(R.id.address_errors_title));
   }

   public ActionViewBinding(ConstraintLayout layout, AppCompatButton primaryButton, AppCompatButton secondaryButton, MaterialTextView subtitleView, MaterialTextView titleView) {
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }
}
