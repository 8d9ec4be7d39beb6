/*
 * Abstract holder of backing storage and a size, with a static helper that raises the size by one
 * through setSize.
 */
package unnamed

public abstract class Incrementable<Array> {
    public abstract val storage: Array
    public abstract val size: Int
    public abstract fun setSize(size: Int)

    public companion object {
        @JvmStatic
        public fun increment(target: Incrementable<*>) {
            target.setSize(target.size + 1)
        }
    }
}
