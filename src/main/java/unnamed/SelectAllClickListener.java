/*
 * Click handler that toggles select-all for the owner fragment's group gift contributions. It
 * selects them all when the selection count differs from the contribution count, and otherwise
 * clears the selection. It then pushes the new state to the fund adapter, its view holders and
 * their contribution checkboxes, and has the owner refresh its credit text. Nothing changes while
 * the owner has no binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectAllClickListener implements View.OnClickListener {

  public final GroupGiftFragment2 owner;

  public SelectAllClickListener(GroupGiftFragment2 owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View v) {
    // Only sizes are compared: 3 contributions with 2 selected selects all, while 3 with 3 clears
    // the selection.
    boolean selectAll = owner.groupGiftContributions.size() != owner.selectedContributions.size();
    if (owner.binding != null) {
      if (selectAll) {
        owner.selectedContributions.clear();
        owner.selectedContributions.addAll(owner.groupGiftContributions);
      } else {
        owner.selectedContributions.clear();
      }

      RecyclerView.Adapter groupGiftFundAdapter = owner.binding.recyclerView.getAdapter();
      GroupGiftFundAdapter fundAdapter =
          groupGiftFundAdapter instanceof GroupGiftFundAdapter
              ? (GroupGiftFundAdapter) groupGiftFundAdapter
              : null;
      if (fundAdapter != null) {
        fundAdapter.showContributions = selectAll;
        // Only holders kept in the adapter's viewHolders list are updated. Their contribution
        // checkboxes are set directly rather than by rebinding.
        for (GroupGiftFundAdapter.FundViewHolder holder : fundAdapter.viewHolders) {
          holder.this$0.showContributions = selectAll;
          RecyclerView.Adapter contributionsAdapter = ((RecyclerView) holder.binding.contributionsList).getAdapter();
          ContributionAdapter adapter =
              contributionsAdapter instanceof ContributionAdapter
                  ? (ContributionAdapter) contributionsAdapter
                  : null;
          if (adapter != null) {
            for (ContributionAdapter.ContributionViewHolder viewHolder : adapter.holders) {
              viewHolder.binding.checkBox.setChecked(selectAll);
            }
          }
        }
      }
      // The credit text is refreshed only after the selection and views have changed, and only
      // when a binding exists.
      owner.updateCreditText();
    }
  }
}
