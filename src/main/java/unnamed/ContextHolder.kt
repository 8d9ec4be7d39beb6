/*
 * Exposes a fixed context value as the holder's current value.
 */
package unnamed

class ContextHolder(val context: ContextValue) : ParamsHolder() {
	override val current get() = context
}
