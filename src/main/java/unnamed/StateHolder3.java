/*
 * Declares a single getState accessor returning an untyped Object.
 */
package unnamed;

public interface StateHolder3 {
    Object getState();
}
