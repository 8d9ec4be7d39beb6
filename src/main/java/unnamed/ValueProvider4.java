package unnamed;

/**
 * Single-method contract that supplies a ProvidedValue each time provide is called.
 */
public abstract interface ValueProvider4 {
    public abstract ProvidedValue provide();
}
