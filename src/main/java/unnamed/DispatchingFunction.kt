/*
 * Runs one of three behaviours chosen by kind, casting target and the argument to what that branch
 * needs. Kind 0 turns a flat key-value list into a map for a function. Kind 1 publishes a 0-to-1
 * progress range on a semantics receiver. Any other kind swaps substituted text into a text state
 * and invalidates its node.
 */
package unnamed

class DispatchingFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val function = target as (Any?) -> Any?
                val list = p1 as List<*>
                val map = LinkedHashMap<Any?, Any?>()
                var result: Any? = null
                // the list holds alternating keys and values
                if (list.size % 2 == 0) {
                    var i = 0
                    while (i < list.size) {
                        // Each key must be a String or the cast throws.
                        map[list[i] as String] = list[i + 1]
                        i += 2
                    }
                    result = function(map)
                } else {
                    StateErrors.fail("non-zero remainder")
                }
                return result
            }
            1 -> {
                val function = target as () -> Any?
                val receiver = p1 as TypedValueSetter
                val value = function()
                // A NaN reading becomes null and then 0, so 0.4 is reported as 0.4 and NaN as 0.
                val progress = (if (!(value as Number).toFloat().isNaN()) value else null) as Float?
                val current = progress ?: 0.0f
                val range = FloatInterval(0.0f, 1.0f)
                SemanticSetters.setRangeInfo(receiver, ProgressBarRange(current, range, 0))
                return Unit
            }
            else -> {
                val state = target as TextState
                val text = p1 as AnnotatedText
                val holder = state.substitutionHolder
                if (holder != null) {
                    // An equal substitution leaves the holder and its layout cache untouched, yet
                    // the invalidations below still run.
                    if (text != holder.substitution) {
                        holder.substitution = text
                        val layoutCache = holder.layoutCache
                        layoutCache?.update(
                            text,
                            state.style,
                            state.fontFamilyResolver,
                            state.overflow,
                            state.softWrap,
                            state.maxLines,
                            state.minLines,
                            emptyList(),
                        )
                    }
                } else {
                    // The first substitution keeps the state's original text beside the new one
                    // and builds a layout cache that copies the density of the current one.
                    val newHolder = TextState.Holder(state.text, text)
                    val layoutCache = ParagraphLayoutCache(
                        text,
                        state.style,
                        state.fontFamilyResolver,
                        state.overflow,
                        state.softWrap,
                        state.maxLines,
                        state.minLines,
                        emptyList(),
                    )
                    layoutCache.setDensity(state.currentLayoutCache().density)
                    newHolder.layoutCache = layoutCache
                    state.substitutionHolder = newHolder
                }
                NodeLookup.requireLayoutNode(state).invalidateSemantics()
                NodeLookup.requireLayoutNode(state).invalidateMeasurements()
                DrawInvalidation.invalidateDraw(state)
                return true
            }
        }
    }
}
