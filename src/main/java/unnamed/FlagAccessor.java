/*
 * Single-method contract for reading whether a flag is enabled.
 */
package unnamed;

public interface FlagAccessor {
    public boolean isEnabled();
}
