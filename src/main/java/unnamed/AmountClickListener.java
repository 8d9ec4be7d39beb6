/*
 * Click listener that passes the amount fixed at construction to the fragment's onAmountSelected
 * on every tap of the view it is attached to.
 */
package unnamed;

import android.view.View;

public final class AmountClickListener implements View.OnClickListener {
    public final GroupGiftBufferFragment fragment;
    public final double amount;

    public AmountClickListener(GroupGiftBufferFragment groupGiftBufferFragment, double d) {
        this.fragment = groupGiftBufferFragment;
        this.amount = d;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onAmountSelected(this.amount);
    }
}
