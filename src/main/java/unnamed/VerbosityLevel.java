/*
 * Numbered enum with two levels whose number() returns the value given at declaration, 0 or 1.
 */
package unnamed;

public enum VerbosityLevel implements ProtoEnums.Numbered {
    SESSION_VERBOSITY_NONE(0),
    GAUGES_AND_SYSTEM_EVENTS(1);
    
    public final int value;

    VerbosityLevel(int value2) {
        this.value = value2;
    }

    @Override
    public final int number() {
        return this.value;
    }

    /**
     * Holder carries only a single shared instance and no other members.
     */
    public static final class Holder {
        public static final Holder instance = new Holder();
    }
}
