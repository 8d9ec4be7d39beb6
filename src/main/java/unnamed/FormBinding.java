/*
 * Holds the submit button, agreement checkbox and validating input field of a form whose root is a
 * LinearLayout, so code that fills in or reads the form can reach each view through a named final
 * field.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import st.babyli.babylist.ui.view.ValidationEditText;

public final class FormBinding {
   public final AppCompatButton submitButton;
   public final MaterialCheckBox agreeCheckBox;
   public final ValidationEditText inputField;

   public FormBinding(LinearLayout layout, AppCompatButton submitButton, MaterialCheckBox agreeCheckBox, ValidationEditText inputField) {
      this.submitButton = submitButton;
      this.agreeCheckBox = agreeCheckBox;
      this.inputField = inputField;
   }
}
