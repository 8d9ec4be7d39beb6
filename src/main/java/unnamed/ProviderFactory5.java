package unnamed;

public abstract class ProviderFactory5 {
    /**
     * This is the single abstract hook, and each subclass decides how the source is built.
     */
    public abstract NullableIntSource create();
}
