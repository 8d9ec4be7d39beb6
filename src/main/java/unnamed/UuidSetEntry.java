package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class UuidSetEntry extends WorkRequest {
    /**
     * Calling this constructor always throws, so only the UUID, runtime state and hash set
     * constructor produces an instance.
     */
    public UuidSetEntry() {
        super(null, null, rejectConstruction());
    }

    public UuidSetEntry(UUID uuid, WorkerRuntimeState workerRuntimeState, HashSet hashSet) {
        super(uuid, workerRuntimeState, hashSet);
    }

    // Never returns: the no-argument constructor always fails before the superclass runs.
    private static HashSet rejectConstruction() {
        throw null;
    }
}
