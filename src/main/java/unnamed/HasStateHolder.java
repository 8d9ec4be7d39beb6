/*
 * Lets callers obtain the StateHolder through a single getter.
 */
package unnamed;

public interface HasStateHolder {
  StateHolder getStateHolder();
}
