package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {

    /**
     * Always 0. The static block also loads libcore's Memory class.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // Resolves libcore's Memory class while this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
