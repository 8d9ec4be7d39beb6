/*
 * Groups a layout's root ConstraintLayout with its checkbox and text label so the three can be
 * passed around and read as one object; the constructor stores each view as given.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxBinding {
   public final ConstraintLayout rootView;
   public final MaterialCheckBox checkBox;
   public final MaterialTextView label;

   public CheckBoxBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, MaterialTextView label) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.label = label;
   }
}
