/*
 * Callback contract: one method, onComplete, with no arguments and no result.
 */
package unnamed;

public interface Completion {
    void onComplete();
}
