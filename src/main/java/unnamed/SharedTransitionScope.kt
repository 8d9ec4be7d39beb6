/*
 * Defines the scope used for shared-element transitions. A `SharedContentState` is kept per key
 * and holds a content-config state and a visibility state. The remember functions keep that object
 * across recompositions through the composer's remembered slot. `createTransition` turns a state,
 * a `ThemeProvider` and a bounds provider into a Modifier.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.ui.Modifier

interface SharedTransitionScope : SharedTransitionsBase {
    class SharedContentState(@JvmField val key: Any?) {
        @JvmField
        val contentState = StateFactory.create(SharedContentConfig.ProviderSource.defaultInstance)
        @JvmField
        val visibilityState = StateFactory.create(null)
    }

    fun interface BoundsProvider {
        fun provideBounds(sharedContentState: SharedContentState): Rect?
    }

    interface SharedTransitionMarker

    /**
     * Makes a new state only when `key` changed or the slot is still empty; otherwise it reuses
     * the remembered one.
     */
    fun rememberConfiguredSharedContentState(
        key: Any?,
        composer: UiComposer,
        changed: Int,
    ): SharedContentState {
        composer.startGroup(-148945892)
        if (isTraceInProgress()) {
            traceEventStart(-148945892, changed, -1, "androidx.compose.animation.SharedTransitionScope.rememberSharedContentState (SharedTransitionScope.kt:850)")
        }
        val keyChanged = composer.changed(key)
        var remembered = composer.rememberedValue()
        if (keyChanged || remembered === UiComposer.Companion.empty) {
            remembered = SharedContentState(key)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as SharedContentState
        // Runs on every call, so even a reused state has its content config reset to the default.
        state.contentState.setValue(SharedContentConfig.ProviderSource.defaultInstance)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Every path must pair `startGroup` with this `endGroup`; an early return between them
        // would leave the composer's groups unbalanced.
        composer.endGroup()
        return state
    }

    /**
     * Before delegating, it rebuilds `changed`: bits 0xe stay in place, bits 0x70 move up three
     * places into 0x380, and 0x30 is always set; for example, `changed` = 6 becomes 0x36.
     */
    fun rememberSharedContentState(
        key: Any?,
        composer: UiComposer,
        changed: Int,
    ): SharedContentState {
        composer.startGroup(800730162)
        if (isTraceInProgress()) {
            traceEventStart(800730162, changed, -1, "androidx.compose.animation.SharedTransitionScope.rememberSharedContentState (SharedTransitionScope.kt:828)")
        }
        // Remaps the caller's change flags onto the inner call's parameter slots
        val state = rememberConfiguredSharedContentState(
            key,
            composer,
            ((changed shl 3) and 0x380) or ((changed and 0xe) or 0x30)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endGroup()
        return state
    }

    fun isTransitionActive(): Boolean

    /**
     * When no bounds provider is passed, the shared default from `SharedTransitions` is used.
     */
    fun createTransition(
        sharedContentState: SharedContentState,
        keepBounds: ThemeProvider,
        boundsProvider: BoundsProvider = SharedTransitions.sharedContentStateProvider,
    ): Modifier

    interface MergeStrategy {
        fun mergeLong(first: Long, second: Long): Long

        companion object {
            object FirstLongOperand : MergeStrategy {
                /**
                 * Keeps the first operand and ignores the second.
                 */
                override fun mergeLong(first: Long, second: Long) = first
            }
        }
    }
}
