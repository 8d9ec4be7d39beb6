/*
 * View binding holding a ConstraintLayout root plus four option item bindings, all fixed at
 * construction and never reassigned.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterBindingHolder implements ViewBinding {
    /**
     * Kept private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final OptionItemBinding primaryView;
    public final OptionItemBinding secondaryView;
    public final OptionItemBinding tertiaryView;
    public final OptionItemBinding quaternaryView;

    /**
     * The four item bindings are kept in the order given.
     */
    public FilterBindingHolder(ConstraintLayout layout, OptionItemBinding primaryView, OptionItemBinding secondaryView, OptionItemBinding tertiaryView, OptionItemBinding quaternaryView) {
        this.rootView = layout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the layout passed to the constructor; no view lookup happens here.
        return rootView;
    }
}
