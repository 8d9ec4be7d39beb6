/*
 * Runnable that removes the stored record from both the b_4 and c_4 lists of the stored u
 * instance. Each ArrayList.remove drops only the first equal entry and does nothing when the
 * record is absent, so the two removals are independent.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentRemovalRunnable implements Runnable {
    public final androidx.fragment.app.u fragmentManager;
    public final androidx.fragment.app.u.b operation;

    public FragmentRemovalRunnable(androidx.fragment.app.u fm, androidx.fragment.app.u.b operation) {
        this.fragmentManager = fm;
        this.operation = operation;
    }

    @Override
    public final void run() {
        androidx.fragment.app.u fm = this.fragmentManager;
        ArrayList pendingList = fm.b_4;
        androidx.fragment.app.u.b record = this.operation;
        pendingList.remove(record);
        ArrayList auxList = fm.c_4;
        auxList.remove(record);
    }
}
