package unnamed;

public final class Defaults2 {
    /**
     * Always 0; it is set in the same static block that reads ApiClients.shared.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field forces ApiClients to initialize.
        ApiClientHolder holder = ApiClients.shared;
    }
}
