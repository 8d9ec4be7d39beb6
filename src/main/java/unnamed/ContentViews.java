/*
 * Groups a root ConstraintLayout with three ComposeViews so they can be passed around as one
 * object. The constructor only stores its arguments in the given order.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentViews {
    public final ConstraintLayout rootLayout;
    public final ComposeView firstComposeView;
    public final ComposeView secondComposeView;
    public final ComposeView thirdComposeView;
    
    public ContentViews(ConstraintLayout constraintLayout, ComposeView composeView, ComposeView composeView2, ComposeView composeView3) {
        rootLayout = constraintLayout;
        firstComposeView = composeView;
        secondComposeView = composeView2;
        thirdComposeView = composeView3;
    }
}
