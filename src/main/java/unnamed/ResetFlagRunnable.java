package unnamed;

/**
 * When run, stores Boolean.FALSE in the FlagStore under the name held in firestoreFlag.
 */
public final class ResetFlagRunnable implements Runnable {
    public final FlagStore flags;
    public final String firestoreFlag;

    public ResetFlagRunnable(FlagStore flagStore, String str) {
        this.flags = flagStore;
        this.firestoreFlag = str;
    }

    @Override
    public final void run() {
        String firestoreFlag = this.firestoreFlag;
        Boolean value = Boolean.FALSE;
        // Each run writes false again, so running it several times leaves the same result.
        flags.set(firestoreFlag, value);
    }
}
