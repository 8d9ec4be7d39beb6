/*
 * Turns an InteractionEvents source into a remembered focus flag that starts false and is kept
 * current by a FocusTrackingEffect launched with the source as its key.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

/**
 * Remembers a state that tracks whether [interactionSource] is focused.
 */
@Suppress("UNCHECKED_CAST")
fun collectIsFocused(interactionSource: InteractionEvents, composer: ComposerApi, changed: Int): MutableState {
    if (isTraceInProgress()) {
        traceEventStart(-1805515472, changed, -1, "androidx.compose.foundation.interaction.collectIsFocusedAsState (FocusInteraction.kt:63)")
    }
    var isFocusedValue = composer.rememberedValue()
    val empty = ComposerApi.Companion.Empty
    if (isFocusedValue === empty) {
        isFocusedValue = StateFactory.mutableState(false)
        composer.updateRememberedValue(isFocusedValue)
    }
    val isFocused = isFocusedValue as MutableState
    val changedBits = changed and 0xe
    // The effect is recreated when the source group is uncertain and the composer sees a new
    // source, or when the group is marked changed (4). Group 0 gives 0 xor 6 = 6 > 4 and asks the
    // composer, while group 2 gives 4 and reuses the effect.
    val invalid = ((changedBits xor 6) > 4 && composer.changed(interactionSource)) || (changed and 6) == 4
    var effect = composer.rememberedValue()
    if (invalid || effect === empty) {
        effect = FocusTrackingEffect(interactionSource, isFocused, null)
        composer.updateRememberedValue(effect)
    }
    Effects.launchedEffect(interactionSource, effect as Function2<Any?, Any?, Any?>, composer, changedBits)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    return isFocused
}

// Recombines the bits of each 3-bit group of [num].
fun packBits(num: Int): Int {
    val n = num and 0x12492492
    val n2 = num and 0x24924924
    val n3 = num and 0xC9249249u.toInt()
    // Within each group, the low bit is kept, the middle bit becomes middle OR top, and the top
    // bit becomes middle AND top: 4 (0b100) gives 2, and 6 gives 6.
    return n3 or ((n2 shr 1) or n) or ((n shl 1) and n2)
}
