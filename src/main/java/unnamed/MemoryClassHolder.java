package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Refers to libcore.io.Memory when this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }
}
