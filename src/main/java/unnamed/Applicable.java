/*
 * Single-method contract for objects that carry out one action on apply.
 */
package unnamed;

public interface Applicable {
    void apply();
}
