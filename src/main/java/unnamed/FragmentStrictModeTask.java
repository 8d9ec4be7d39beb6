/*
 * Runnable whose meaning depends on mType: with 0, mTarget is a String and mFailure a
 * StrictModeViolation that is logged and rethrown; with any other value, mFailure is handed as a
 * RolloutsState to the RolloutsListener held in mTarget.
 */
package unnamed;

import android.util.Log;

public final class FragmentStrictModeTask implements Runnable {
    public final int mType;

    public final Object mTarget;

    public final Object mFailure;

    public FragmentStrictModeTask(int i, Object t, Object t1) {
        super();
        this.mType = i;
        this.mTarget = t;
        this.mFailure = t1;
    }

    @Override
    public final void run() {
        int mType = this.mType;
        Object mFailure = this.mFailure;
        Object mTarget = this.mTarget;
        switch (mType) {
            case 0:
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat((String)mTarget), (StrictModeViolation)mFailure);
                // The rethrow ends run() abruptly on whatever thread executes the task.
                throw (StrictModeViolation)mFailure;
            default:
                ((RolloutsListener)mTarget).onRolloutsStateChanged((RolloutsState)mFailure);
                return;
        }
    }
}
