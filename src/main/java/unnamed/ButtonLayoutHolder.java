/*
 * Holds a ConstraintLayout root together with its action button, so callers can reach both views
 * without looking them up again.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonLayoutHolder {
    public final AppCompatButton actionButton;
    public final ConstraintLayout root;

    public ButtonLayoutHolder(ConstraintLayout constraintLayout, AppCompatButton appCompatButton) {
        this.root = constraintLayout;
        this.actionButton = appCompatButton;
    }
}
