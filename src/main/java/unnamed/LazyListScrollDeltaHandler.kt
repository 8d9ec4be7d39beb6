/*
 * Applies a scroll delta to lazy-list state: it stores the layout info and clipWidth on its
 * LazyListScrollState, then, while the state reports d(), walks cached item sizes outward from the
 * visible edge in the scroll direction and passes the index range beyond that walk to e. It then
 * hands the edge indices, offsets, spacing and direction to d. The negated delta ends up in
 * scrollDeltaValue, and consume() runs both before and after the work.
 */
package unnamed

class LazyListScrollDeltaHandler(
    valueHolder: ValueHolder8,
    val clipWidth: n1a,
    viewportSizeProvider: ViewportSizeProvider,
) : Progressive(valueHolder) {
    val scrollState: LazyListScrollState = LazyListScrollState(viewportSizeProvider)

    fun applyScrollDelta(delta: Float, layoutInfo: h5c) {
        scrollState.layoutInfo = layoutInfo
        scrollState.cancelSignal = clipWidth
        // Negating means a positive delta gives offsetDelta ≤ 0 and takes the backward walk below.
        val offsetDelta = -delta
        consume()
        if (scrollState.d()) {
            x0c.c(scrollState.f())
            scrollState.f()
            m = scrollState.i()
            val firstIndex = scrollState.c()
            val lastIndex = scrollState.e()
            val itemCount = scrollState.i()
            val firstOffset = scrollState.h()
            val lastOffset = scrollState.g()
            val cache = e
            if (offsetDelta <= 0.0f) {
                // Walk back from the first item while cached sizes cover the remaining distance.
                j = 0 - firstOffset
                h = firstIndex
                while (j > 0) {
                    val current = h
                    if (current <= 0) {
                        break
                    }
                    if (!cache.a(current - 1)) {
                        break
                    }
                    val size = (cache.b(h - 1) as f32).b
                    h--
                    j -= size
                }
                // E.g. with firstOffset -30, firstIndex 5 and cached sizes of 20 at indices 4 and
                // 3, j goes 30→10→-10 and h ends at 3, so e(0, 2) is called.
                e(0, h - 1)
            } else {
                // Walk forward from the last item while cached sizes cover the remaining distance.
                k = 0 - lastOffset
                i = lastIndex
                while (k > 0) {
                    val current = i
                    if (current >= itemCount - 1) {
                        break
                    }
                    if (!cache.a(current + 1)) {
                        break
                    }
                    val size = (cache.b(i + 1) as f32).b
                    i++
                    k -= size
                }
                // Mirrors the backward walk: i stops at itemCount-1 or before the first uncached
                // index, and e receives the indices after it.
                e(i + 1, itemCount - 1)
            }
        }
        if (scrollState.d()) {
            x0c.c(scrollState.f())
            val spacing = if (scrollState.f().t != null) (a.a as v5c).o else 0
            val firstIndex = scrollState.c()
            val lastIndex = scrollState.e()
            val firstOffset = scrollState.h()
            d(
                scrollState,
                firstIndex,
                lastIndex,
                spacing,
                scrollState.g(),
                firstOffset,
                offsetDelta,
                offsetDelta <= 0.0f,
            )
        }
        scrollDeltaValue = offsetDelta
        consume()
    }
}
