/*
 * Builds and sends the input method a CursorAnchorInfo for an edited text: the selection, an
 * optional insertion marker, character bounds for the composing text, and, on newer API levels,
 * editor and line bounds. Callers fill the mutable fields; sendCursorAnchorInfo reads them and
 * sends nothing unless the input method is active for the view and all five layout inputs are set.
 * One builder, float array and Matrix are reused across calls. A completed send clears
 * isUpdatePending.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

class TextInputCursorUpdater(
    val owner: InputSession.Client.Callback,
    val inputHost: InputMethodHost,
) {
    var isMonitoring = false
    /**
     * Cleared after each completed send; left unchanged on either early return.
     */
    var isUpdatePending = false
    /**
     * Gates the insertion marker; showCharacterBounds gates composing character bounds.
     */
    var includeInsertionMarkers = false
    var showCharacterBounds = false
    /**
     * Gates editor bounds on API 33 and up; showInsertionMarker gates line bounds on API 34 and
     * up.
     */
    var includeEditorBounds = false
    var showInsertionMarker = false
    var selection: TextValue? = null
    var layoutResult: TextLayout? = null
    var offsetMapping: OffsetMapper? = null
    /**
     * Bounds in window used to flag the marker and characters as visible or invisible.
     */
    var visibleRect: Bounds? = null
    /**
     * Its top-left is subtracted from the transform, and it is reported as editor bounds.
     */
    var innerRect: Bounds? = null
    val lock = Any()
    /**
     * Reused builder, reset at the start of each send.
     */
    val cursorInfoBuilder = CursorAnchorInfo.Builder()
    val matrixValues = MatrixArrays.create()
    val matrix = Matrix()

    fun sendCursorAnchorInfo() {
        val inputMethodManager = inputHost.getInputMethodManager()
        val view = inputHost.view
        // Nothing is sent while the input method is not serving this view.
        if (!inputMethodManager.isActive(view)) {
            return
        }
        // If any required input is missing, no update is sent and isUpdatePending stays set.
        if (
            selection == null ||
            offsetMapping == null ||
            layoutResult == null ||
            visibleRect == null ||
            innerRect == null
        ) {
            return
        }
        val textLayout = layoutResult!!
        val innerRect = innerRect!!
        val editorBoundsInWindow = visibleRect!!
        val includeInsertionMarker = includeInsertionMarkers
        val includeCharacterBounds = showCharacterBounds
        val includeEditorBounds = includeEditorBounds
        val showInsertionMarker = showInsertionMarker
        val selection = selection!!
        val offsetMapping = offsetMapping!!
        val cursorRect = cursorInfoBuilder
        val textToWindow = matrixValues
        // The transform starts reset each call; attached node coordinates add their screen
        // transform, then the inner rect offset is applied.
        MatrixArrays.reset(textToWindow)
        var decorationBoxPath: LayoutPosition?
        decorationBoxPath = owner.node.coordinates()
        if (decorationBoxPath != null) {
            // Detached coordinates are dropped, so they add no transform.
            if (!decorationBoxPath.isAttached()) {
                decorationBoxPath = null
            }
            decorationBoxPath?.transformToScreen(textToWindow)
        }
        MatrixArrays.translate(textToWindow, -innerRect.left, -innerRect.top)
        val windowToScreen = matrix
        // Copies the float array into the Matrix the builder uses.
        MatrixConverter.setFrom(windowToScreen, textToWindow)
        cursorRect.apply {
            // Clears data left from the previous call.
            reset()
            setMatrix(windowToScreen)
            val compositionStart = selection.selectionRange
            var compositionTarget = PackedRange.start(compositionStart)
            setSelectionRange(compositionTarget,
                PackedRange.end(compositionStart))
            // A negative selection start skips the insertion marker.
            if (includeInsertionMarker && compositionTarget >= 0) {
                // Layout queries take transformed offsets, so the original offset is mapped first.
                val cursorOffset = offsetMapping.toTransformed(compositionTarget)
                val cursorCoords = textLayout.cursorRect(cursorOffset)
                // Clamps to [0, layout width]; the width is taken from the upper 32 bits of the
                // packed size. Example: width 300 and left 305 give 300.
                val left = cursorCoords.left.coerceIn(
                    0f,
                    (textLayout.size shr 32)
                        .toInt()
                        .toFloat(),
                )
                val cursorInBox = BoundsChecks.contains(editorBoundsInWindow, left, cursorCoords.top)
                val dragStartOnScreen =
                    BoundsChecks.contains(editorBoundsInWindow, left, cursorCoords.bottom)
                val isRTL = textLayout.direction(cursorOffset) == Direction.Rtl
                // Both ends inside the visible rect give visible only, both outside give invisible
                // only, and one of each gives both flags.
                val insertionMarkerFlags = when {
                    cursorInBox || dragStartOnScreen -> CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    else -> 0
                } or when {
                    !cursorInBox || !dragStartOnScreen -> CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    else -> 0
                } or when {
                    isRTL -> CursorAnchorInfo.FLAG_IS_RTL
                    else -> 0
                }
                // The cursor bottom is passed as both the baseline and the bottom.
                setInsertionMarkerLocation(
                    left,
                    cursorCoords.top,
                    cursorCoords.bottom,
                    cursorCoords.bottom,
                    insertionMarkerFlags,
                )
            }
            if (includeCharacterBounds) {
                // With no composition both offsets are -1, which skips this block.
                val compositionStartOffset =
                    selection.composition?.let {
                        PackedRange.start(it.packed)
                    } ?: -1
                val compositionEndOffset =
                    selection.composition?.let {
                        PackedRange.end(it.packed)
                    } ?: -1
                // An empty composition range is skipped.
                if (compositionStartOffset >= 0 && compositionStartOffset < compositionEndOffset) {
                    // The loop counter starts at the composition start and is also used as the
                    // composing text start.
                    compositionTarget =
                        compositionStartOffset
                    setComposingText(
                        compositionTarget,
                        selection.annotatedText.text.subSequence(
                            compositionStartOffset,
                            compositionEndOffset,
                        ),
                    )
                    val firstStart = offsetMapping.toTransformed(compositionStartOffset)
                    val firstEnd = offsetMapping.toTransformed(compositionEndOffset)
                    // Four floats per transformed character: left, top, right, bottom. Example:
                    // transformed range 5 to 8 needs 12 floats.
                    val bounds = FloatArray((firstEnd - firstStart) * 4)
                    textLayout.multiParagraph.fillBoundingBoxes(
                        RangePacking.pack(
                            firstStart, firstEnd,
                        ),
                        bounds,
                    )
                    while (compositionTarget < compositionEndOffset) {
                        val offset =
                            offsetMapping.toTransformed(compositionTarget)
                        // Indexes relative to firstStart; offset 6 with firstStart 5 reads from
                        // index 4.
                        val boundsIndex = (offset - firstStart) * 4
                        val left = bounds[boundsIndex]
                        val top = bounds[boundsIndex + 1]
                        val right = bounds[boundsIndex + 2]
                        val bottom = bounds[boundsIndex + 3]
                        // Visible when the character box strictly overlaps the editor bounds.
                        var flags = when {
                            editorBoundsInWindow.left < right &&
                                    left < editorBoundsInWindow.right && editorBoundsInWindow
                                .top < bottom &&
                                    top < editorBoundsInWindow.bottom -> CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                            else -> 0
                        }
                        // Invisible when either its top-left or bottom-right corner lies outside.
                        if (!BoundsChecks.contains(editorBoundsInWindow, left, top) || !BoundsChecks.contains(
                                editorBoundsInWindow, right, bottom)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (textLayout.direction(offset) == Direction.Rtl) {
                            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        }

                        // Bounds are reported under the original offset, not the transformed one.
                        addCharacterBounds(
                            compositionTarget, left, top, right, bottom,
                            flags,
                        )
                        compositionTarget++
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (includeEditorBounds) {
                    CursorAnchorApi33.setEditorBounds(this, innerRect)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (showInsertionMarker) {
                    CursorAnchorApi34.setLineBounds(
                        this, textLayout,
                        editorBoundsInWindow,
                    )
                }
            }
        }

        // Re-fetches the input method manager and sends the built info.
        inputHost.getInputMethodManager().updateCursorAnchorInfo(view, cursorRect.build())
        isUpdatePending = false
    }
}
