/*
 * Click handler for a message row. On the first click it posts the row's item to the adapter's
 * listener, then blocks further clicks.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final zendesk.classic.messaging.l.h item;

    public ItemClickListener(MessageListAdapter adapter, RecyclerView.ViewHolder viewHolder, zendesk.classic.messaging.l.h item) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    // Only the first click is delivered until a new list is submitted.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.adapter.clickEnabled) {
            if (this.adapter.listener != null) {
                // Posting delays the callback until the row view's message queue runs it, and not
                // during the click itself.
                this.viewHolder.itemView.post(new ClickDispatchRunnable(this));
            }
            // Cleared even when no listener is set, so a click with no listener still uses up the
            // single allowed click.
            this.adapter.clickEnabled = false;
        }
    }
}
