/*
 * Listener for a picked response option. It first narrows the options view's list to just that
 * option, then hands the option to presenter.b.a.
 */
package unnamed;

import java.util.Collections;

import zendesk.classic.messaging.ui.ResponseOptionsView;

public final class ResponseOptionsListener implements o9e {
    public final ResponseOptionsView optionsView;
    public final r9e presenter;

    public ResponseOptionsListener(ResponseOptionsView responseOptionsView, r9e presenter) {
        this.optionsView = responseOptionsView;
        this.presenter = presenter;
    }

    @Override
    public final void a(zendesk.classic.messaging.l.h option) {
        // Collections.singletonList gives an immutable one-element list, so only the picked option
        // remains shown.
        this.optionsView.a.submitList(Collections.singletonList(option));
        this.presenter.b.a(option);
    }
}
