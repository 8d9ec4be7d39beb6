/*
 * Converts an untyped argument according to kind. Kind 0 halves a Float, 1 always returns true, 2
 * rebuilds a ParagraphConfig from a saved list, and any other kind turns a TextLayoutInput into a
 * DeleteSurroundingTextCommand or null.
 */
package unnamed

class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = (p1 as Float)
                // Example: 12f gives 6f.
                val radius = f / 2f
                return radius
            }

            1 -> {
                // Only the cast is checked; the value, null included, does not affect the result.
                p1 as FilterTarget?
                val rounds = true
                return rounds
            }

            2 -> {
                // Expects at least three entries, in the order spacing, layout, mode. A null
                // entry, or a saver that restores null, makes the !! throw.
                val brushes = p1 as List<*>
                val first = brushes[0]
                val spacing = (if (first != null) {
                    Savers.spacingSaver.restore.invoke(first) as ParagraphConfig.Spacing?
                } else null)!!.value
                val second = brushes[1]
                val layouts = (if (second != null) {
                    Savers.layoutSaver.restore.invoke(second) as ParagraphConfig.Layout?
                } else null)!!.value
                val third = brushes[2]
                val modes = (if (third != null) {
                    Savers.modeSaver.restore.invoke(third) as ParagraphConfig.Mode?
                } else null)!!.value
                // The constructor takes layout first, then spacing, then mode.
                val copy = ParagraphConfig(layouts, spacing, modes)
                return copy
            }

            else -> {
                val layoutInput = p1 as TextLayoutInput
                // The length is mergedDeleteBeforeLength minus the low 32 bits of selection.
                // Example: 10 with a low half of 4 gives DeleteSurroundingTextCommand(0, 6). A
                // null length returns null.
                layoutInput.mergedDeleteBeforeLength?.let {
                    return DeleteSurroundingTextCommand(
                        0,
                        it.toInt() - (layoutInput.selection and 0xffffffffL).toInt()
                    )
                }
                return null
            }
        }
    }
}
