/*
 * Groups view state: an optional set, a size holder that starts at NaN, a gesture handler and the
 * layout config companion.
 */
package unnamed

class ViewState2 {
	var sizer: LongSwissSet? = null
	val size = SizeHolder().also {
		it.value = Float.NaN
	}
	val gestures = DeadKeyHandler()
	val config = LayoutConfig.Companion
}
