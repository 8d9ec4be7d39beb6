/*
 * Click listener that, on any click of its view, asks the address-errors fragment to navigate with
 * the enable-save nudge event; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
	public final AddressErrorsFragment navigator;

	public NavigationClickListener(AddressErrorsFragment addressErrorsFragment) {
		this.navigator = addressErrorsFragment;
	}

	@Override
	public final void onClick(View view) {
		this.navigator.navigate(NudgeEvent.EnableSaveEvent.INSTANCE);
	}
}
