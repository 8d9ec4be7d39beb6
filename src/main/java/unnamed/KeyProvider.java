/*
 * Declares one method, getKey, which returns a Task3.
 */
package unnamed;

public interface KeyProvider {
  Task3 getKey();
}
