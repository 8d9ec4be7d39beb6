/*
 * Copies a compound button's new checked value into its ChangeEvent, then refreshes the views and
 * notifies. The field is set first, so both of those steps see the new value.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeEvent owner;

    public CheckedChangeListener(ChangeEvent changeEvent) {
        this.owner = changeEvent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChangeEvent owner = this.owner;
        owner.checked = isChecked;
        owner.refreshViews();
        owner.notifyChanged();
    }
}
