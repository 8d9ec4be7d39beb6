/*
 * Sets an accessibility content description on a view, and the description depends on whether the
 * owner's content view is visible.
 */
package unnamed;

import android.view.View;

public final class AccessibilityDelegate extends AccessibilityDelegateBase {

    public final OwnerView owner;

    public AccessibilityDelegate(OwnerView ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The base delegate fills the node first, so the description set below replaces any
        // description it wrote.
        delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.node);
        OwnerView ownerView = this.owner;
        // A visibility of 0 is View.VISIBLE, so the first string is used only while the content is
        // shown; INVISIBLE and GONE both get the second.
        accessibilityNodeInfoCompat.setContentDescription(ownerView.contentView.getVisibility() == 0 ? ownerView.getString(R.string.accessibility_delegate_0605) : ownerView.getString(R.string.accessibility_delegate));
    }
}
