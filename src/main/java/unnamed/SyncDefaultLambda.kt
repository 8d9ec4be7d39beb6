/*
 * Resets the holder's shim by copying its initial value into current.
 */
package unnamed

object SyncDefaultLambda : (ComposeHolder) -> Unit {
    override fun invoke(holder: ComposeHolder) {
        holder.shim().current = holder.shim().initial
    }
}
