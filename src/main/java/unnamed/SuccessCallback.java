/*
 * Result listener for HostFragment that shows a default-style snackbar with a fixed success string
 * when the delivered Bundle has success set to true.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

public final class SuccessCallback implements EventLogger {
    public final HostFragment host;

    public SuccessCallback(final HostFragment host) {
        this.host = host;
    }

    @Override
    public final void handleEvent(final String s, final Bundle bundle) {
        // A missing success key counts as false; the request key in s is never checked.
        if (!bundle.getBoolean("success", false)) {
            return;
        }
        final HostFragment fragment = this.host;
        final ViewPair binding = fragment.binding;
        // Without a binding, or when the binding holds no scroll view, nothing is shown.
        if (binding != null) {
            final NestedScrollView nestedScrollView = (NestedScrollView) binding.view;
            if (nestedScrollView == null) {
                return;
            }
            final String string = fragment.getString(R.string.success_callback_string);
            // The snackbar is anchored to the fragment's NestedScrollView, and j() is called on
            // the result of makeSnackbar.
            SnackbarFactory.makeSnackbar(nestedScrollView, new BlSnackbarVisuals(StyledTextBuilder.buildStyledText(string, null, null), SnackbarStyle.DEFAULT, null, null, null, 252)).j();
        }
    }
}
