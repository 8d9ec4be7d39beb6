/*
 * Password visibility toggle for a text input layout. It tracks the attached EditText and reports
 * the icon as checked when the text is not masked by PasswordTransformationMethod. Masking is
 * applied on setUp for certain input types and again on tearDown. Icon state is refreshed on
 * attach and on every input change.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends IconDelegate {
    public EditText editText;
    public int iconResId;
    public final PasswordToggleClickListener clickListener;

    public PasswordToggleDelegate(com.google.android.material.textfield.a layout, int iconResId) {
        super(layout);
        // A non-zero icon id from the caller replaces the default drawable; 0 keeps the default.
        this.iconResId = R.drawable.icon_res_id;
        this.clickListener = new PasswordToggleClickListener(this);
        if (iconResId != 0) {
            this.iconResId = iconResId;
        }
    }

    @Override
    public final void onInputChanged() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_delegate;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        EditText editText = this.editText;
        // No attached EditText counts as checked; otherwise the icon is checked only when the text
        // is not masked.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void setUp() {
        EditText editText = this.editText;
        if (editText != null) {
            // Masking is applied only for these four input-type values; any other type keeps its
            // current transformation.
            if (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224) {
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Tearing down always restores masking, so the text is hidden again whatever the
            // toggle state was.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
