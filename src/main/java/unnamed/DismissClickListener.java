/*
 * Android click listener that, for every click on its view, asks the stored owner to dismiss,
 * passing false.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DismissHost.ClickListenerOwner viewModel;

    public DismissClickListener(DismissHost.ClickListenerOwner owner) {
        this.viewModel = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.viewModel.dismiss(false);
    }
}
