/*
 * Keeps the address form's SMS opt-in in step with its switch. Each change stores the new choice
 * on the fragment, then updates the SMS field's visibility, then re-runs the form's validation.
 */
package unnamed;

import android.widget.CompoundButton;

public final class SmsOptInCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EditRegistryAddressFragment controller;
    public final TextFieldBinding item;

    public SmsOptInCheckedChangeListener(final EditRegistryAddressFragment controller, final TextFieldBinding item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean smsSubscribed) {
        // A null button fails here with a NullPointerException, before any state changes.
        compoundButton.getClass();
        this.controller.smsSubscribed = smsSubscribed;
        this.controller.updateSmsVisibility(this.item);
        this.controller.refreshValidation();
    }
}
