/*
 * ViewHolder that wraps an inflated message row and adds nothing to the base class.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View view) {
        super(view);
    }
}
