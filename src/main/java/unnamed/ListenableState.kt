/*
 * Holds one optional observer that notifyListener calls with this state; if no observer is set,
 * the call does nothing.
 */
package unnamed

public abstract class ListenableState {
    public open var observer: ((state: ListenableState) -> Unit)? = null

    public fun notifyListener() {
        observer?.invoke(this)
    }

    public abstract fun bind(drawScope: DrawScope2)
}
