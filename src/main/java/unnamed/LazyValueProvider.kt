/*
 * Runs the initializer once, on the first provide, then returns that cached value; the argument is
 * ignored.
 */
package unnamed

class LazyValueProvider<T>(initializer: () -> T) : ValueProvider5<T> {
    private val lazy = lazy(initializer)
    override fun provide(forObject: ItemFactory2): T = lazy.value
}
