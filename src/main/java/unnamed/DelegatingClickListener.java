/*
 * Click listener that hands each click, with the clicked view, to ClickDispatcher along with the
 * action from the target's config.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final ClickTarget target;

    public DelegatingClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The action is read at click time, not when the listener is created.
        ClickDispatcher.dispatch(view, this.target.config.action);
    }
}
