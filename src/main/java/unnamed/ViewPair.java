/*
 * Pairs one view with an associated object. Each constructor chooses which of its arguments fill
 * the view and owner fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Tuple convenient to cache a view, and associated object
 */
public final class ViewPair {
    public final View view;
    public final Object owner;

    /**
     * Keeps only the forward button as view and the progress bar as owner.
     */
    public ViewPair(@NonNull final ConstraintLayout container,
            @NonNull final ImageButton forwardButton,
            @NonNull final ProgressBar progressBar) {
        this.view = forwardButton;
        this.owner = progressBar;
    }

    /**
     * The scroll view becomes view and the input binding becomes owner.
     */
    public ViewPair(@NonNull final NestedScrollView scrollView,
            @NonNull final InputBinding inputBinding) {
        this.view = scrollView;
        this.owner = inputBinding;
    }
}
