/*
 * While touch exploration is on, hides a dropdown's end icon from accessibility services, but only
 * for dropdowns whose text view takes no typed input. equals and hashCode both delegate to the
 * holder, so listeners built on equal holders compare equal.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener
    implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final CallbackOnSuccess holder;

  public TouchExplorationListener(CallbackOnSuccess holder) {
    this.holder = holder;
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    DropdownIconDelegate editText = (DropdownIconDelegate) holder.callback;
    TextView textView = editText.autoCompleteTextView;
    if (textView == null) {
      return;
    }
    // Input type 0 is InputType.TYPE_NULL (no typed input); with any other input type the icon is
    // left as it is.
    if (textView.getInputType() != 0) {
      return;
    }
    WeakHashMap<View, ViewAnimator> map = ViewCompatHolder.animators;
    // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so the icon is hidden while
    // exploration is on and shown otherwise.
    editText.endIconView.setImportantForAccessibility(enabled ? 2 : 1);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TouchExplorationListener)) {
      return false;
    }
    TouchExplorationListener other = (TouchExplorationListener) obj;
    return holder.equals(other.holder);
  }

  @Override
  public final int hashCode() {
    return holder.hashCode();
  }
}
