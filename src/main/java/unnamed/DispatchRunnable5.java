/*
 * Runnable shared by two callers: kind 0 completes a fragment transition operation, logging a
 * verbose message when the FragmentManager log check passes, and any other kind registers a media
 * source factory under an integer key.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

public final class DispatchRunnable5 implements Runnable {
    public final Object target;

    public final Object payload;

    public final int kind;

    public DispatchRunnable5(int kind, Object target, Object tag) {
        this.kind = kind;
        this.target = target;
        this.payload = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.u.c operation = (androidx.fragment.app.u.c) this.target;
                androidx.fragment.app.c.g fragmentAnim = (androidx.fragment.app.c.g) this.payload;
                if (androidx.fragment.app.l.N(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }

                // The operation is completed with the captured animation payload after the log
                // line, so the message is written before completion runs.
                operation.c(fragmentAnim);
                return;
            default:
                ParentHolder holder = (ParentHolder) this.target;
                // The payload Pair carries the Integer key in first and the factory in second; any
                // other types fail the casts.
                Pair nodeWithView = (Pair) this.payload;
                holder.owner.mediaSource.setFactory((Integer) nodeWithView.first, (MediaSourceFactoryRef) nodeWithView.second);
        }
    }
}
