/*
 * Holds the sentiment step's root layout together with the bindings of its three options, so the
 * step reaches each option's views without looking them up again. It only stores what its
 * constructor receives.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The sentiment step's views (R.layout.review_options): its three options. SentimentChoiceFragment
 * binds it by hand.
 */
public final class SentimentOptionsBinding implements ViewBinding {
    /**
     * getRoot returns this, so the layout passed in is the view the step shows.
     */
    private final ConstraintLayout rootView;
    /**
     * Each option is a nested binding of the same option item, one per sentiment.
     */
    public final OptionItemBinding excited;
    public final OptionItemBinding overwhelmed;
    public final OptionItemBinding exploring;

    public SentimentOptionsBinding(ConstraintLayout layout, OptionItemBinding excited, OptionItemBinding overwhelmed, OptionItemBinding exploring) {
        this.rootView = layout;
        this.excited = excited;
        this.overwhelmed = overwhelmed;
        this.exploring = exploring;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
