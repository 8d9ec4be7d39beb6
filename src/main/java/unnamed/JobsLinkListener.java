/*
 * Click listener that asks the host HelpLinksFragment to open its status screen with a string
 * resource and a fixed jobs page address.
 */
package unnamed;

import android.view.View;

public final class JobsLinkListener implements View.OnClickListener {
    public final /* synthetic */ HelpLinksFragment host;

    public JobsLinkListener(HelpLinksFragment helpLinksFragment) {
        this.host = helpLinksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.host.openStatusScreen(R.string.jobs_link_listener, "https://www.company.example/jobs");
    }
}
