package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FilterBindingHolder {
    public final FilterItemBinding primaryView;
    public final FilterItemBinding secondaryView;
    public final FilterItemBinding tertiaryView;
    public final FilterItemBinding quaternaryView;

    /**
     * The layout argument is not stored; only the four item bindings are kept, in the order given.
     */
    public FilterBindingHolder(ConstraintLayout layout, FilterItemBinding primaryView, FilterItemBinding secondaryView, FilterItemBinding tertiaryView, FilterItemBinding quaternaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }
}
