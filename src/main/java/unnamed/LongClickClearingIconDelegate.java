/*
 * Icon delegate whose tearDown undoes long-click handling: it nulls the layout's K field and
 * removes the long-click listener from the CheckableImageButton in field g, both directly and
 * through TextInputIconHelper.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class LongClickClearingIconDelegate extends IconDelegateBase {
    public LongClickClearingIconDelegate(com.google.android.material.textfield.a inputLayout) {
        super(inputLayout);
    }

    @Override
    public final void tearDown() {
        this.layout.K = null;
        CheckableImageButton endIcon = this.layout.g;
        endIcon.setOnLongClickListener(null);
        TextInputIconHelper.setIconOnLongClickListener(endIcon, null);
    }
}
