package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class OptionRowViews {
    public final MaterialCheckBox checkBox;
    public final MaterialTextView label;
    public final ConstraintLayout root;

    public OptionRowViews(ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.checkBox = materialCheckBox;
        this.label = materialTextView;
    }
}
