/*
 * Holds one shared empty list measure result, built when the object initializes, and the entry
 * point that remembers lazy list state. rememberLazyListState keeps a state factory across
 * recompositions and renews it when the first visible index changes. It then hands that factory,
 * with ListState.Saver, to rememberSaveable.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer

object LazyListStateDefaults {
    @JvmField
    val EMPTY_MEASURE_RESULT: ListMeasureResult

    init {
        // A zero-by-zero result with no alignment lines, whose placement does nothing.
        val emptyMeasureResult: MeasureResult = object : MeasureResult {
            override val alignmentLines: Map<AlignmentLine, Int> = NoEntriesMap.INSTANCE
            override val height: Int get() = 0
            override val width: Int get() = 0
            override fun placeChildren() {}
        }
        val items = emptyList<Any?>()
        val orientation = Orientation.Vertical
        val coroutineScope = Scopes.create(EmptyCoroutineContext)
        val density = DensityFactory.create()
        val constraints = ConstraintsFactory.createDefault(0, 0, 0, 0, 15)
        // Every argument is null, zero, false or empty except the vertical orientation, a scope on
        // EmptyCoroutineContext, a new density and the createDefault constraints.
        EMPTY_MEASURE_RESULT = ListMeasureResult(
            null, 0, false, 0.0f, emptyMeasureResult, 0.0f, false, coroutineScope, density,
            constraints, items, 0, 0, 0, orientation, 0, 0
        )
    }

    @JvmStatic
    fun rememberLazyListState(
        initialFirstVisibleItemIndex: Int,
        defaultMask: Int,
        composer: Composer,
    ): ListState {
        var firstVisibleItemIndex = initialFirstVisibleItemIndex
        // Bit 0 of the mask marks an omitted index.
        if ((defaultMask and 1) != 0) {
            firstVisibleItemIndex = 0
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                "androidx.compose.foundation.lazy.rememberLazyListState (LazyListState.kt:78)",
                1470655220,
                0,
                -1
            )
        }
        val inputs = arrayOfNulls<Any>(0)
        val saver = ListState.Saver
        // changed(0) compares a constant, so after the first composition only a new index
        // invalidates the remembered factory.
        val invalid = composer.changed(firstVisibleItemIndex) or composer.changed(0)
        var factory = composer.rememberedValue()
        if (invalid || factory === Composer.Empty) {
            factory = ListStateFactory(firstVisibleItemIndex)
            composer.updateRememberedValue(factory)
        }
        val state = SaveableStates.rememberSaveable(inputs, saver, factory as Function0<*>, composer, 0) as ListState
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
        return state
    }
}
