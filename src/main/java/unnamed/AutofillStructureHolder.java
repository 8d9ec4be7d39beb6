package unnamed;

import android.view.ViewStructure;

public final class AutofillStructureHolder {
    public final ViewStructure structure;

    public AutofillStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
