/*
 * Click handler that, on every tap, asks its help fragment to open a status screen with the
 * privacy summary string and a fixed about-page address.
 */
package unnamed;

import android.view.View;

public final class AboutLinkClickListener implements View.OnClickListener {
    public final HelpLinksFragment host;

    public AboutLinkClickListener(HelpLinksFragment helpLinksFragment) {
        this.host = helpLinksFragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.openStatusScreen(R.string.privacy_summary, "https://www.company.example/about");
    }
}
