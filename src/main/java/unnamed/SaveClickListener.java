/*
 * Handles a click on the transfer form. It hides the container of the fragment's included layout,
 * reads the spinner choice and the typed text, tracks a merge event, and starts a coroutine in the
 * view model's scope with the same values. The fragment's isTransfer flag decides both the tracked
 * MergeType and the boolean given to SupportTicketLoader.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import st.babyli.babylist.utility.EventTracker;

public final class SaveClickListener implements View.OnClickListener {
    public final TransferFormBinding form;
    public final TransferFragment owner;

    public SaveClickListener(TransferFormBinding transferFormBinding, TransferFragment transferFragment) {
        this.owner = transferFragment;
        this.form = transferFormBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferFragment transferFragment = this.owner;
        TransferFormBinding currentBinding = transferFragment.binding;
        // The fragment's current binding may be null. In that case the hide step is skipped, but
        // the form passed at construction is still read.
        if (currentBinding != null) {
            currentBinding.includedLayout.container.setVisibility(View.GONE);
        }
        TransferLinkViewModel viewModel = transferFragment.getViewModel();
        TransferFormBinding form = this.form;
        Object selectedItem = form.spinner.getSelectedItem();
        // A missing selection or missing text becomes an empty string, so neither the tracker nor
        // the loader gets null for these values.
        String selection = selectedItem != null ? selectedItem.toString() : null;
        if (selection == null) {
            selection = "";
        }
        Editable text = form.editText.getText();
        String enteredText = text != null ? text.toString() : null;
        if (enteredText == null) {
            enteredText = "";
        }
        boolean transfer = transferFragment.isTransfer;
        String labelText = form.includedLayout.label.getText().toString();
        EventTracker eventTracker = viewModel.preferences;
        // true gives TRANSFER, false gives LINK.
        AnalyticsEvents.MergeType mergeType = transfer ? AnalyticsEvents.MergeType.TRANSFER : AnalyticsEvents.MergeType.LINK;
        eventTracker.getClass();
        // Tracking is issued before the coroutine starts. The label text goes only to tracking and
        // is not passed to SupportTicketLoader.
        EventTracker.runTracking(new MergeTrackingAction(eventTracker, mergeType, enteredText, selection, labelText));
        CoroutineBuilders.startCoroutineDefault(ViewModelScopes.a(viewModel), null, null, new SupportTicketLoader(viewModel, selection, enteredText, transfer, null), 3);
    }
}
