/*
 * Single-method factory that builds a pt7 from an arbitrary input object.
 */
package unnamed;

public interface Factory2 {
    pt7 create(Object input);
}
