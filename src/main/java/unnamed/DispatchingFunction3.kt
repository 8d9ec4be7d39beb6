/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with first and second holding
 * the values that case needs. Kind 0 passes an event to the presenter, kind 1 records match
 * positions, and any other kind builds a scoped parameter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen

class DispatchingFunction3(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?) = when (kind) {
        0 -> {
            (first as CompareProductVersionsPresenter).handleEvent(
                p1 as CompareProductVersionsScreen.Event,
                second as ContextProvider,
            )
            Unit
        }
        1 -> {
            // Example: matches at ranges 2..4 and then 7..9 leave firstIndex at 2, because it is
            // set only while still -1, and lastIndex at 10, one past the last match. Each call
            // returns an empty string.
            val firstIndex = first as Ref.IntRef
            val lastIndex = second as Ref.IntRef
            val matchResult = p1 as MatchResult
            if (firstIndex.element == -1) {
                firstIndex.element = matchResult.range.first
            }
            lastIndex.element = matchResult.range.last + 1
            ""
        }
        else -> (p1 as ParamScope).invokeScope(ScopeFunction(
            Param(1, first as o6c, second as PackedFloatOp)
        ))
    }
}
