/*
 * Supplies per-index key and type functions, plus an overlay, as interval content.
 */
package unnamed

import com.slack.circuit.overlay.Overlay

class ItemKeyTypeProvider(
    override val key: ((Int) -> Any),
    override val type: ((Int) -> Any),
    val transition: Overlay,
) : IntervalList.IntervalContent
