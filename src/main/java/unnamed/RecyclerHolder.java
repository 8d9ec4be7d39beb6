/*
 * Holds a RecyclerView reference. The ConstraintLayout passed to the constructor is not kept.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {

    public final RecyclerView recyclerView;

    public RecyclerHolder(ConstraintLayout parent, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
