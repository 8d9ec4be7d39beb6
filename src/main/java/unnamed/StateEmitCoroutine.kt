/*
 * When the state's composition is not none, takes a slice of the state. If atStart is set, it also
 * collapses the range to the composition's first index through onValueChange and sets the handle
 * mode to None. A slice that was taken is turned into clip data and handed to the collector if one
 * exists.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

suspend fun stateEmitCoroutine(
    ndeSide: ModifierState,
    atStart: Boolean,
) {
    var ff: AnnotatedString? = null
    if (!unnamed.BitUtils.isNone(
            ndeSide.state().composition,
        )
    ) {
        TextRangeSlices.sliceRange(ndeSide.state()).also {
            ff = it
            if (atStart) {
                val offsetIndex = unnamed.BitUtils.firstIndex(ndeSide.state().composition)
                ModifierState.withRange(
                    ndeSide.state().text,
                    FontResolverImpl.packRange(offsetIndex, offsetIndex),
                )
                    .let {
                        ndeSide.onValueChange.invoke(it)
                        ndeSide.setMode(HandleMode.None)
                    }
            }
        }
    }

    ff?.let { stateAndBacking ->
        ndeSide.collector?.collect(
            ClipDataMapper.toClipData(stateAndBacking),
        )
    }
}
