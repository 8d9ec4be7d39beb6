/*
 * Abstract source whose subclasses supply an ImageRequest through getScrollState.
 */
package unnamed

abstract class ScrollStateProvider {
    abstract fun getScrollState(): ImageRequest
}
