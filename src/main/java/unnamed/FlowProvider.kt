/*
 * A StateProvider that can also supply an EqualityChecker through toFlow.
 */
package unnamed

interface FlowProvider<T> : StateProvider<T> {
  public abstract fun toFlow(): EqualityChecker<T>
}
