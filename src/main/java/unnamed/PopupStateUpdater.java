/*
 * Updates a dropdown's end icon to match whether its popup is showing right now, then stores that
 * state.
 */
package unnamed;

public final class PopupStateUpdater implements Runnable {
    public final DropdownIconDelegate owner;

    public PopupStateUpdater(DropdownIconDelegate owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final DropdownIconDelegate owner = this.owner;
        final boolean popupShowing = owner.autoCompleteTextView.isPopupShowing();
        owner.updateEndIcon(popupShowing);
        // The icon is updated before the field is written, so while updateEndIcon runs the field
        // still holds the previous state.
        owner.popupShowing = popupShowing;
    }
}
