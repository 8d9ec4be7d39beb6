/*
 * Implements one Function2 with two behaviours selected by kind: kind 0 draws a home-screen notice
 * image through ForYouNoticeImage, and any other kind handles a pointer drag on a selection
 * rectangle kept in a DragState inside a MutableState. A drag event's position is passed to
 * DragState.findHandle, and the packed long carried by the returned prb either moves the whole
 * rectangle, while isSelecting is true, or resizes it from the edge or corner chosen by the
 * DragMode ordinal. Moves are written with updateOffset. Resizes first store the new top-left with
 * setDragOffset, then read it back into a Rect3 that is stored in selection, and then call commit,
 * so setDragOffset must always run before the Rect3 is built.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.home.HomeItem;
import androidx.compose.runtime.MutableState;

/**
 * Single callable whose arguments and meaning depend on kind; invoke casts target and both
 * arguments to the types the chosen branch expects, so a mismatched pairing fails with
 * ClassCastException.
 */
public final class DragSelectionAction implements Function2 {
    /**
     * Branch selector for invoke: 0 takes the notice-rendering branch, and every other value takes
     * the drag-handling branch.
     */
    public final int kind;
    /**
     * Captured value: a notice when kind is 0, otherwise a MutableState whose value must be a
     * DragState.
     */
    public final Object target;

    /**
     * Builds the rendering form; kind is fixed to 0 here, so the target passed in is later cast
     * back to a notice.
     */
    public DragSelectionAction(HomeItem.HomeNotices.Notice target, int kind) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Builds the drag form with kind 1; the state holder is read again on every invoke call, so
     * the handler always sees the latest DragState.
     */
    public DragSelectionAction(MutableState target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                    HomeItem.HomeNotices.Notice notice = (HomeItem.HomeNotices.Notice) target;
                    Composer composer = (Composer) arg0;
                    // Draws the captured notice with the composer supplied by the caller.
                    ForYouNoticeKt.ForYouNoticeImage(notice, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default: {
                    // Pointer event for this drag step; its position is looked up as a handle
                    // below.
                    PointerInputChangeRecord change = (PointerInputChangeRecord) arg0;
                    change.a();
                    long position = change.c;
                    hwf stateHolder = (MutableState) target;
                    // Current DragState; every bound, offset and canvas size used below is read
                    // from this one object.
                    DragState state = (DragState) stateHolder.getValue();
                    // Receives the resized rectangle as a new Rect3 in each resize branch; the
                    // move branch does not write it and only calls updateOffset.
                    eqf selection = state.selection;
                    // Lower limit that the resize branches apply to width and height, and that
                    // caps how far the left and top edges may move toward the far canvas edge.
                    float minSize = state.minSize;
                    // Offsets and sizes are packed floats: x / width in the high 32 bits, y / height in the low 32 bits.
                    if (((Boolean) state.isSelecting.getValue()).booleanValue()) {
                        // A null result from findHandle means the position matched nothing, and
                        // the event then changes no state; otherwise the long from the prb is
                        // added, component by component, to the current drag offset.
                        prb corner = state.findHandle(position);
                        if (corner != null) {
                            long off = corner.a;
                            float currentX = Float.intBitsToFloat((int) (state.dragOffset() >> 32));
                            float newX = Float.intBitsToFloat((int) (off >> 32)) + currentX;
                            float currentY = Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL));
                            float newY = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL)) + currentY;
                            // Each float is masked to 32 bits before the OR, because a negative
                            // float has a negative int pattern, and sign extension would otherwise
                            // overwrite the x half stored in the high bits.
                            long dragOffset = (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xFFFFFFFFL;
                            // xStart and yStart are the far right and bottom edges: the rectangle
                            // size plus the proposed top-left. For example, with size 100x50 and
                            // offset (10,10), they are 110 and 60.
                            float xStart = Float.intBitsToFloat((int) (state.bounds().size >> 32)) + Float.intBitsToFloat((int) (dragOffset >> 32));
                            float yStart = Float.intBitsToFloat((int) (state.bounds().size & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (dragOffset & 0xFFFFFFFFL));
                            // The move is accepted unchanged only when both far edges lie within
                            // the canvas and both proposed top-left coordinates are non-negative.
                            boolean canDrag = 0.0f <= xStart && xStart <= state.canvasSize().width && 0.0f <= yStart && yStart <= state.canvasSize().height;
                            boolean xLimit = Float.intBitsToFloat((int) (dragOffset >> 32)) >= 0.0f;
                            boolean yLimit = Float.intBitsToFloat((int) (dragOffset & 0xFFFFFFFFL)) >= 0.0f;
                            // When all three checks pass, the offset is applied directly;
                            // otherwise the clamp block below tries to keep one axis of the move.
                            if (xLimit && yLimit && canDrag) {
                                state.updateOffset(dragOffset);
                            } else {
                                // Each clamp case pins one axis to a canvas edge and keeps the
                                // other axis, but only when the kept axis still fits. When none
                                // applies, for example when two edges are crossed at once, clamped
                                // stays null and the rectangle does not move.
                                float xOffset = Float.intBitsToFloat((int) (dragOffset >> 32));
                                float yOffset = Float.intBitsToFloat((int) (dragOffset & 0xFFFFFFFFL));
                                prb clamped;
                                clamp: {
                                    // Case for a rectangle pushed past the top edge while moving
                                    // right: x is kept and y is pinned to 0, as long as the right
                                    // edge stays within the canvas width.
                                    if (yOffset <= 0.0f && xOffset > 0.0f) {
                                        float maxWidth = state.canvasSize().width;
                                        float right = Float.intBitsToFloat((int) (state.bounds().size >> 32)) + xOffset;
                                        if (0.0f <= right && right <= maxWidth) {
                                            // For example, a proposed offset of (40,-5) with width
                                            // 100 on a 400-wide canvas gives right edge 140, which
                                            // fits, so the offset becomes (40,0).
                                            long xDragLimit = (long) Float.floatToRawIntBits(xOffset) << 32 | Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL;
                                            clamped = new prb(xDragLimit);
                                            break clamp;
                                        }
                                    }
                                    // Case for a rectangle pushed past the left edge while moving
                                    // down. For example, on a 400x300 canvas with size 100x50,
                                    // offset (10,10) and delta (-20,5), the proposal (-10,15) has
                                    // a bottom edge of 65, so the offset becomes (0,15).
                                    if (xOffset <= 0.0f && yOffset > 0.0f) {
                                        float maxHeight = state.canvasSize().height;
                                        float bottom = Float.intBitsToFloat((int) (state.bounds().size & 0xFFFFFFFFL)) + yOffset;
                                        if (0.0f <= bottom && bottom <= maxHeight) {
                                            long yDragLimit = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL;
                                            clamped = new prb(yDragLimit);
                                            break clamp;
                                        }
                                    }
                                    // Case for a right edge reaching or passing the canvas width
                                    // while y is non-negative: x is pinned so that the right edge
                                    // touches the canvas, and y is kept if the bottom edge fits.
                                    if (Float.intBitsToFloat((int) (state.bounds().size >> 32)) + xOffset >= state.canvasSize().width && yOffset >= 0.0f) {
                                        float maxHeight = state.canvasSize().height;
                                        float bottom = Float.intBitsToFloat((int) (state.bounds().size & 0xFFFFFFFFL)) + yOffset;
                                        if (0.0f <= bottom && bottom <= maxHeight) {
                                            // For example, with a canvas width of 400 and a
                                            // rectangle width of 100, x becomes 300, whatever the
                                            // proposed x was, such as 320.
                                            float xMaxLimit = state.canvasSize().width - Float.intBitsToFloat((int) (state.bounds().size >> 32));
                                            long rightDragLimit = (long) Float.floatToRawIntBits(xMaxLimit) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL;
                                            clamped = new prb(rightDragLimit);
                                            break clamp;
                                        }
                                    }
                                    // Case for a bottom edge reaching or passing the canvas height
                                    // while x is positive: y is pinned so that the bottom edge
                                    // touches the canvas, and x is kept if the right edge fits.
                                    if (Float.intBitsToFloat((int) (state.bounds().size & 0xFFFFFFFFL)) + yOffset >= state.canvasSize().height && xOffset > 0.0f) {
                                        float maxWidth = state.canvasSize().width;
                                        float right = Float.intBitsToFloat((int) (state.bounds().size >> 32)) + xOffset;
                                        if (0.0f <= right && right <= maxWidth) {
                                            // For example, with a canvas height of 300 and a
                                            // rectangle height of 50, y becomes 250.
                                            float yMaxLimit = state.canvasSize().height - Float.intBitsToFloat((int) (state.bounds().size & 0xFFFFFFFFL));
                                            long bottomDragLimit = (long) Float.floatToRawIntBits(xOffset) << 32 | Float.floatToRawIntBits(yMaxLimit) & 0xFFFFFFFFL;
                                            clamped = new prb(bottomDragLimit);
                                        } else {
                                            clamped = null;
                                        }
                                    } else {
                                        clamped = null;
                                    }
                                }
                                // Applies a clamped offset only when one of the four cases
                                // produced one; a null result leaves the offset as it was.
                                if (clamped != null) {
                                    state.updateOffset(clamped.a);
                                }
                            }
                        }
                    } else {
                        // When not selecting, the DragMode ordinal picks the handle being dragged;
                        // ordinals without a case below, such as 0, fall out of the switch and
                        // leave every value unchanged.
                        switch (((DragMode) state.mode.getValue()).ordinal()) {
                            case 4: {
                                // Ordinal 4 moves the bottom-right corner: the top-left stays at
                                // the current drag offset, and only the size grows or shrinks by
                                // the delta.
                                prb corner = state.findHandle(position);
                                if (corner != null) {
                                    long off = corner.a;
                                    float maxHeight = state.canvasSize().height;
                                    long rect = state.bounds().size;
                                    float currentX = Float.intBitsToFloat((int) (rect >> 32));
                                    float currentY = Float.intBitsToFloat((int) (rect & 0xFFFFFFFFL));
                                    float newWidth = Float.intBitsToFloat((int) (off >> 32)) + currentX;
                                    // Width is capped so that the right edge does not pass the
                                    // canvas. For example, with canvas width 400, left 50, old
                                    // width 100 and a delta x of 300, the width of 400 is cut to
                                    // 350.
                                    float maxWidth = state.canvasSize().width - Float.intBitsToFloat((int) (state.bounds().topLeft >> 32));
                                    if (newWidth > maxWidth) {
                                        newWidth = maxWidth;
                                    }
                                    float newHeight = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL)) + currentY;
                                    // Height uses the same cap measured from the top, so the
                                    // bottom edge stays within the canvas height.
                                    float maxH = state.canvasSize().height - Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL));
                                    if (newHeight > maxH) {
                                        newHeight = maxH;
                                    }
                                    DragTarget dragTarget = state.target;
                                    // A null target maps to -1, which, like any index other than 1
                                    // and 2, takes the free-aspect path; indexes 1 and 2 force a
                                    // square.
                                    int targetIndex = dragTarget == null ? -1 : DragState.DragModeSwitchMap.$SwitchMap$unnamed$DragMode[dragTarget.ordinal()];
                                    long widthBits;
                                    int heightBits;
                                    if (targetIndex != 1 && targetIndex != 2) {
                                        // In the free-aspect path each side is raised to minSize
                                        // independently, so a shrinking drag stops at minSize on
                                        // each axis.
                                        float height = !(newHeight < minSize) ? newHeight : minSize;
                                        widthBits = Float.floatToRawIntBits(newWidth < minSize ? minSize : newWidth);
                                        heightBits = Float.floatToRawIntBits(height);
                                    } else {
                                        // Square selection: both sides share one length.
                                        float side = minSize < newWidth ? newWidth : minSize;
                                        // The square side comes only from the width, so the new
                                        // height can run past the canvas bottom; overflow is
                                        // negative by exactly that amount.
                                        float overflow = maxHeight - (Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + side);
                                        if (overflow < 0.0f) {
                                            // Adds the negative overflow to the current top and
                                            // passes that value, with the offset, to prb.a,
                                            // storing the result as the drag offset. For example,
                                            // with canvas height 300, top 250 and side 100, the
                                            // value passed is 200.
                                            state.setDragOffset(prb.a(1, state.dragOffset(), Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + overflow));
                                        }
                                        widthBits = Float.floatToRawIntBits(side);
                                        heightBits = Float.floatToRawIntBits(side);
                                    }
                                    long newSize = widthBits << 32 | heightBits & 0xFFFFFFFFL;
                                    state.bounds();
                                    long topLeft = state.dragOffset();
                                    // The top-left is read after any overflow adjustment, so the
                                    // stored Rect3 already reflects the shifted top; commit then
                                    // runs on the updated state.
                                    selection.setValue(new Rect3(topLeft, newSize));
                                    state.commit();
                                }
                                break;
                            }
                            case 1: {
                                // Ordinal 1 moves the top-left corner: the left and top follow the
                                // delta, while the right and bottom edges roughly stay in place.
                                prb corner = state.findHandle(position);
                                if (corner != null) {
                                    long off = corner.a;
                                    CanvasSize canvasSize = state.canvasSize();
                                    float maxWidth = canvasSize.width;
                                    float maxHeight = canvasSize.height;
                                    long rect = state.bounds().size;
                                    float currentLeft = Float.intBitsToFloat((int) (state.dragOffset() >> 32));
                                    int xDeltaBits = (int) (off >> 32);
                                    float newLeft = Float.intBitsToFloat(xDeltaBits) + currentLeft;
                                    // The negated comparison also sends a NaN left to 0, along
                                    // with every value at or below 0.
                                    if (!(0.0f < newLeft)) {
                                        newLeft = 0.0f;
                                    }
                                    // The left may move right at most to canvas width minus
                                    // minSize, which keeps room for a minimum-width rectangle. For
                                    // example, with canvas width 400 and minSize 24, the left is
                                    // capped at 376.
                                    float leftLimit = maxWidth - minSize;
                                    if (newLeft > leftLimit) {
                                        newLeft = leftLimit;
                                    }
                                    float currentTop = Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL));
                                    int yDeltaBits = (int) (off & 0xFFFFFFFFL);
                                    float newTop = Float.intBitsToFloat(yDeltaBits) + currentTop;
                                    if (!(0.0f < newTop)) {
                                        newTop = 0.0f;
                                    }
                                    // The top uses the same rule, so a minimum-height rectangle
                                    // still fits below it.
                                    float topLimit = maxHeight - minSize;
                                    if (newTop > topLimit) {
                                        newTop = topLimit;
                                    }
                                    float rectWidth = Float.intBitsToFloat((int) (rect >> 32));
                                    float xDelta = Float.intBitsToFloat(xDeltaBits);
                                    float widthChange;
                                    // Dragging left grows the width by the distance moved, while
                                    // dragging right shrinks it but never below minSize. For
                                    // example, width 100 with delta -20 gives 120, and with delta
                                    // 90 and minSize 24 gives max(10,24) = 24.
                                    if (xDelta < 0.0f) {
                                        widthChange = Math.abs(xDelta) + rectWidth;
                                    } else {
                                        widthChange = Math.max(rectWidth - Math.abs(xDelta), minSize);
                                    }
                                    float rectHeight = Float.intBitsToFloat((int) (rect & 0xFFFFFFFFL));
                                    float yDelta = Float.intBitsToFloat(yDeltaBits);
                                    float heightChange = yDelta < 0.0f ? Math.abs(yDelta) + rectHeight
                                            : Math.max(rectHeight - Math.abs(yDelta), minSize);
                                    long leftBits = Float.floatToRawIntBits(newLeft);
                                    // Stores the clamped top-left; the square adjustment and the
                                    // Rect3 built below both read this value back.
                                    state.setDragOffset(Float.floatToRawIntBits(newTop) & 0xFFFFFFFFL | leftBits << 32);
                                    DragTarget dragTarget = state.target;
                                    int targetIndex = dragTarget == null ? -1 : DragState.DragModeSwitchMap.$SwitchMap$unnamed$DragMode[dragTarget.ordinal()];
                                    long widthBits;
                                    int heightBits;
                                    if (targetIndex != 1 && targetIndex != 2) {
                                        // Free-aspect sizes are capped at the full canvas size
                                        // here, with no separate check against the rectangle's
                                        // position.
                                        float width = Math.min(widthChange, maxWidth);
                                        float height = Math.min(heightChange, maxHeight);
                                        widthBits = Float.floatToRawIntBits(width);
                                        heightBits = Float.floatToRawIntBits(height);
                                    } else {
                                        // In square mode the width-derived side is used for both
                                        // sides, and any bottom overflow is absorbed by raising
                                        // the top, as in the other branches.
                                        float side = Math.min(widthChange, maxWidth);
                                        float overflow = maxHeight - (Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + side);
                                        if (overflow < 0.0f) {
                                            state.setDragOffset(prb.a(1, state.dragOffset(), Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + overflow));
                                        }
                                        widthBits = Float.floatToRawIntBits(side);
                                        heightBits = Float.floatToRawIntBits(side);
                                    }
                                    // Packs the width into the high half and the masked height
                                    // into the low half, in the same layout as the offsets.
                                    long newSize = heightBits & 0xFFFFFFFFL | widthBits << 32;
                                    state.bounds();
                                    long topLeft = state.dragOffset();
                                    selection.setValue(new Rect3(topLeft, newSize));
                                    state.commit();
                                }
                                break;
                            }
                            case 2: {
                                // Ordinal 2 moves the top-right corner: the x delta changes the
                                // width from the right, and the y delta moves the top.
                                prb corner = state.findHandle(position);
                                if (corner != null) {
                                    long off = corner.a;
                                    // The event is ignored only when the rectangle's top is
                                    // already at or above 0 and the drag is upward, so it cannot
                                    // be pulled further past the top edge.
                                    if (!(Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL)) <= 0.0f)
                                            || !(Float.intBitsToFloat((int) (off & 0xFFFFFFFFL)) < 0.0f)) {
                                        long rect = state.bounds().size;
                                        CanvasSize canvasSize = state.canvasSize();
                                        float canvasWidth = canvasSize.width;
                                        float canvasHeight = canvasSize.height;
                                        float rectLeft = Float.intBitsToFloat((int) (state.bounds().topLeft >> 32));
                                        float rectTop = Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL));
                                        float xDelta = Float.intBitsToFloat((int) (off >> 32));
                                        float resizedWidth;
                                        // A negative x delta narrows the rectangle and a positive
                                        // one widens it, because the right edge follows the
                                        // pointer.
                                        if (xDelta < 0.0f) {
                                            resizedWidth = Float.intBitsToFloat((int) (rect >> 32)) - Math.abs(xDelta);
                                        } else {
                                            resizedWidth = Float.intBitsToFloat((int) (rect >> 32)) + Math.abs(xDelta);
                                        }
                                        // Width is cut so that the right edge meets the canvas.
                                        // Otherwise a width at or below minSize stops the whole
                                        // event before any offset is stored, so a drag that would
                                        // make the rectangle too narrow changes nothing.
                                        if (resizedWidth + rectLeft > canvasWidth) {
                                            resizedWidth = canvasWidth - rectLeft;
                                        } else if (resizedWidth <= minSize) {
                                            return Unit.INSTANCE;
                                        }
                                        float yDelta = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL));
                                        float resizedHeight;
                                        // Moving up, with a delta at or below 0, grows the height
                                        // by the distance moved, and moving down shrinks it; the
                                        // result is capped only at the full canvas height.
                                        if (yDelta <= 0.0f) {
                                            float rectHeight = Float.intBitsToFloat((int) (rect & 0xFFFFFFFFL));
                                            resizedHeight = Math.abs(yDelta) + rectHeight;
                                        } else {
                                            resizedHeight = Float.intBitsToFloat((int) (rect & 0xFFFFFFFFL)) - Math.abs(yDelta);
                                        }
                                        if (resizedHeight > canvasHeight) {
                                            resizedHeight = canvasHeight;
                                        }
                                        // The new top is the old top plus the y delta, floored at
                                        // 0 and capped at canvas height minus minSize; a NaN moved
                                        // top fails both tests and leaves that cap in place. For
                                        // example, top 40 with delta -15 gives 25.
                                        float newTop = canvasHeight - minSize;
                                        float movedTop = yDelta + rectTop;
                                        if (movedTop <= 0.0f) {
                                            newTop = 0.0f;
                                        } else if (!(movedTop >= newTop)) {
                                            newTop = movedTop;
                                        }
                                        // Passes the computed top to prb.a together with the
                                        // current offset, and stores the result as the drag offset
                                        // before the size is packed.
                                        state.setDragOffset(prb.a(1, state.dragOffset(), newTop));
                                        DragTarget dragTarget = state.target;
                                        int targetIndex = dragTarget == null ? -1 : DragState.DragModeSwitchMap.$SwitchMap$unnamed$DragMode[dragTarget.ordinal()];
                                        long widthBits;
                                        int heightBits;
                                        // Free-aspect sides are raised to minSize; the width was
                                        // already rejected above when it was at or below minSize,
                                        // unless the right-edge cap applied.
                                        if (targetIndex != 1 && targetIndex != 2) {
                                            float width = Math.max(minSize, resizedWidth);
                                            float height = Math.max(minSize, resizedHeight);
                                            widthBits = Float.floatToRawIntBits(width);
                                            heightBits = Float.floatToRawIntBits(height);
                                        } else {
                                            // The square side follows the width, and the shared
                                            // overflow adjustment then raises the top if the
                                            // square would pass the canvas bottom.
                                            float side = Math.max(minSize, resizedWidth);
                                            float overflow = canvasHeight - (Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + side);
                                            if (overflow < 0.0f) {
                                                state.setDragOffset(prb.a(1, state.dragOffset(), Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + overflow));
                                            }
                                            widthBits = Float.floatToRawIntBits(side);
                                            heightBits = Float.floatToRawIntBits(side);
                                        }
                                        long newSize = heightBits & 0xFFFFFFFFL | widthBits << 32;
                                        state.bounds();
                                        long topLeft = state.dragOffset();
                                        selection.setValue(new Rect3(topLeft, newSize));
                                        state.commit();
                                    }
                                }
                                break;
                            }
                            case 3: {
                                // Ordinal 3 moves the bottom-left corner: the y delta changes the
                                // height from the bottom, and the x delta moves the left edge.
                                prb corner = state.findHandle(position);
                                if (corner != null) {
                                    long off = corner.a;
                                    float maxHeight = state.canvasSize().height;
                                    long rect = state.bounds().size;
                                    float rectHeight = Float.intBitsToFloat((int) (rect & 0xFFFFFFFFL));
                                    float heightChange = Float.intBitsToFloat((int) (off & 0xFFFFFFFFL)) + rectHeight;
                                    // Height is cut so that the bottom edge meets the canvas. For
                                    // example, with top 200, canvas height 300 and a proposed
                                    // height of 150, the height becomes 100.
                                    if (Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL)) + heightChange > state.canvasSize().height) {
                                        heightChange = state.canvasSize().height - Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL));
                                    }
                                    float rectLeft = Float.intBitsToFloat((int) (state.bounds().topLeft >> 32));
                                    int xDeltaBits = (int) (off >> 32);
                                    float newLeft;
                                    // A left edge that would reach canvas width minus minSize is
                                    // held there. Otherwise a left edge that would go negative
                                    // stops the whole event, before any offset or size is stored.
                                    if (Float.intBitsToFloat(xDeltaBits) + rectLeft >= state.canvasSize().width - minSize) {
                                        newLeft = state.canvasSize().width - minSize;
                                    } else {
                                        newLeft = Float.intBitsToFloat((int) (state.bounds().topLeft >> 32)) + Float.intBitsToFloat(xDeltaBits);
                                        if (newLeft < 0.0f) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    // Because negative left values already returned, this floor at
                                    // 0 only matters when canvas width minus minSize is itself
                                    // negative.
                                    float clampedLeft = newLeft < 0.0f ? 0.0f : newLeft;
                                    float rectTop = Float.intBitsToFloat((int) (state.bounds().topLeft & 0xFFFFFFFFL));
                                    long leftBits = Float.floatToRawIntBits(clampedLeft);
                                    // The new top-left keeps the rectangle's current top from
                                    // bounds and replaces only the left.
                                    state.setDragOffset(Float.floatToRawIntBits(rectTop) & 0xFFFFFFFFL | leftBits << 32);
                                    float resizedWidth;
                                    // Dragging left grows the width by the distance moved, and
                                    // dragging right shrinks it. For example, width 100 with delta
                                    // -30 gives 130, and with delta 30 it gives 70.
                                    if (Float.intBitsToFloat(xDeltaBits) < 0.0f) {
                                        float rectWidth = Float.intBitsToFloat((int) (rect >> 32));
                                        resizedWidth = Math.abs(Float.intBitsToFloat(xDeltaBits)) + rectWidth;
                                    } else {
                                        resizedWidth = Float.intBitsToFloat((int) (rect >> 32)) - Math.abs(Float.intBitsToFloat(xDeltaBits));
                                    }
                                    // Width is capped at the full canvas width; the minSize floor
                                    // is applied in the branch below.
                                    if (resizedWidth >= state.canvasSize().width) {
                                        resizedWidth = state.canvasSize().width;
                                    }
                                    DragTarget dragTarget = state.target;
                                    int targetIndex = dragTarget == null ? -1 : DragState.DragModeSwitchMap.$SwitchMap$unnamed$DragMode[dragTarget.ordinal()];
                                    long widthBits;
                                    int heightBits;
                                    // Free-aspect sizes are raised to minSize on each axis,
                                    // including a height that the bottom-edge cap may have made
                                    // smaller.
                                    if (targetIndex != 1 && targetIndex != 2) {
                                        float width = Math.max(minSize, resizedWidth);
                                        float height = Math.max(minSize, heightChange);
                                        widthBits = Float.floatToRawIntBits(width);
                                        heightBits = Float.floatToRawIntBits(height);
                                    } else {
                                        // The square side comes from the width, and a square that
                                        // passes the canvas bottom has its top raised by the
                                        // overflow, as in the other resize cases.
                                        float side = Math.max(minSize, resizedWidth);
                                        float overflow = maxHeight - (Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + side);
                                        if (overflow < 0.0f) {
                                            state.setDragOffset(prb.a(1, state.dragOffset(), Float.intBitsToFloat((int) (state.dragOffset() & 0xFFFFFFFFL)) + overflow));
                                        }
                                        widthBits = Float.floatToRawIntBits(side);
                                        heightBits = Float.floatToRawIntBits(side);
                                    }
                                    long newSize = heightBits & 0xFFFFFFFFL | widthBits << 32;
                                    state.bounds();
                                    long topLeft = state.dragOffset();
                                    selection.setValue(new Rect3(topLeft, newSize));
                                    state.commit();
                                }
                                break;
                            }
                        }
                    }

                    // Every path that reaches the end returns Unit, including drags that found no
                    // handle, were rejected, or had no matching mode.
                    return Unit.INSTANCE;
                }
        }
    }
}
