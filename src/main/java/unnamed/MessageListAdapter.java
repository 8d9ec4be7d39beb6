/*
 * RecyclerView list adapter for message rows. It binds each item's text and a one-shot click
 * listener, and picks a separate layout for the row that is the typing item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class MessageListAdapter extends ListAdapter<zendesk.classic.messaging.l.h, RecyclerView.ViewHolder> {
    /**
     * Shared by every ItemClickListener created by this adapter. Cleared after the first click and
     * set back to true by submitList.
     */
    public boolean clickEnabled;
    public ItemSelectListener listener;
    /**
     * Compared by reference in getItemViewType. It starts as null and submitList resets it to
     * null.
     */
    public zendesk.classic.messaging.l.h typingItem;

    /**
     * Uses equals for both checks, so an item whose contents change counts as a different item,
     * not as an in-place update.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<zendesk.classic.messaging.l.h> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(zendesk.classic.messaging.l.h hVar, zendesk.classic.messaging.l.h hVar2) {
            return hVar.equals(hVar2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(zendesk.classic.messaging.l.h hVar, zendesk.classic.messaging.l.h hVar2) {
            return hVar.equals(hVar2);
        }
    }

    public MessageListAdapter() {
        super(new DiffCallback());
        this.clickEnabled = true;
        this.typingItem = null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The view type is a layout resource id, and onCreateViewHolder passes that id straight to
        // the inflater as the layout to use.
        return getItem(i) == this.typingItem ? R.layout.message_list_adapter_010a : R.layout.message_list_adapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextView view = (TextView) holder.itemView.findViewById(R.id.message_list_adapter);
        zendesk.classic.messaging.l.h item = getItem(i);
        view.setText(item.b);
        // A new listener is attached on each bind, capturing the item bound at this position at
        // this moment.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(ViewInflater.inflate(viewGroup, i, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void submitList(List<zendesk.classic.messaging.l.h> list) {
        super.submitList(list);
        // Each new list allows one more click and clears the typing item, after handing the list
        // to the base class.
        this.clickEnabled = true;
        this.typingItem = null;
    }
}
