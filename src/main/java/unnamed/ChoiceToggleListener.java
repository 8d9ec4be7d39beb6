/*
 * Turns a switch into a save-update navigation action on the transfer-link fragment; switching it
 * off sends nothing.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ChoiceToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final TransferLinkFragment listener;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // A null button throws NullPointerException here.
      button.getClass();
      if (isChecked) {
         this.listener.sendNavigation(new TransferLinkActions.NavAction.UpdateSave(true, R.string.string_0621));
      }
   }

   public ChoiceToggleListener(TransferLinkFragment listener) {
      super();
      this.listener = listener;
   }
}
