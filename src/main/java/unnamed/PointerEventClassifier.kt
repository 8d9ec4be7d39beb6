package unnamed

import android.os.Build
import android.view.MotionEvent

/**
 * Reduces a pointer event to a small integer `actionKind`, along with classification, button state
 * and meta state. All are read once at construction from the current `MotionEvent`, when there is
 * one. With no event, `actionKind` comes from the pointer list.
 */
class PointerEventClassifier(
    val pointers: List<PointerInputChange>,
    val pointerEventHolder: ItemStateChecker?,
) {
    /**
     * Reads through the holder each time it is called, so each property below fetches the event
     * separately during initialisation.
     */
    fun currentMotionEvent() = pointerEventHolder?.state?.motionEvent

    /**
     * `MotionEvent.getClassification` exists only from API 29 (Q), so older versions report
     * `CLASSIFICATION_NONE`.
     */
    val classification: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        currentMotionEvent()?.classification ?: MotionEvent.CLASSIFICATION_NONE
    } else {
        MotionEvent.CLASSIFICATION_NONE
    }
    val buttonState: Int = currentMotionEvent()?.buttonState ?: 0
    val metaState: Int = currentMotionEvent()?.metaState ?: 0

    /**
     * This is `var`, so callers can overwrite the computed kind. The pointer fallback is used only
     * when there is no motion event.
     */
    var actionKind: Int = currentMotionEvent()?.let { event ->
        classifyAction(event, Build.VERSION.SDK_INT)
    } ?: classifyPointers()

    /**
     * Maps the masked action and gesture classification to a code. `ACTION_UP` during a pinch
     * gives 9, while `ACTION_POINTER_UP` during a pinch gives 8. A swipe gives 12 for both up
     * actions. Unlisted actions give 0.
     */
    private fun classifyAction(event: MotionEvent, sdkVersion: Int): Int {
        val isSwipe = sdkVersion >= Build.VERSION_CODES.Q &&
                event.classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE
        val isPinch = sdkVersion >= Build.VERSION_CODES.Q &&
                event.classification == MotionEvent.CLASSIFICATION_PINCH

        return when (event.actionMasked) {
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_HOVER_MOVE -> when {
                isSwipe -> 11
                isPinch -> 8
                else -> 3
            }

            MotionEvent.ACTION_UP -> when {
                isSwipe -> 12
                isPinch -> 9
                else -> 2
            }

            MotionEvent.ACTION_POINTER_UP -> when {
                isSwipe -> 12
                isPinch -> 8
                else -> 2
            }

            MotionEvent.ACTION_DOWN -> when {
                isSwipe -> 10
                isPinch -> 7
                else -> 1
            }

            MotionEvent.ACTION_POINTER_DOWN -> when {
                isSwipe -> 10
                isPinch -> 8
                else -> 1
            }

            MotionEvent.ACTION_SCROLL -> 6
            MotionEvent.ACTION_HOVER_ENTER -> 4
            MotionEvent.ACTION_HOVER_EXIT -> 5
            else -> 0
        }
    }

    /**
     * Pointers are checked in list order, and the first one that is released or active decides the
     * result (2 or 1). An empty list, or one with no such pointer, gives 3.
     */
    private fun classifyPointers(): Int {
        pointers.forEach { pointer ->
            when {
                pointer.isSwipeReleased() -> return 2
                pointer.isSwipeActive() -> return 1
            }
        }
        return 3
    }
}
