/*
 * After the time source's timeout, calls onStart, gives haptic feedback if animatedIcon is set,
 * marks removal and drops the visibility listener.
 */
package unnamed

suspend fun ShutdownOwner.shutdownCoroutine() {
    val duration = currentValueOf(LocalTimeSource).timeoutMillis
    delay(duration)
    onStart?.invoke()
    if (animatedIcon) {
        currentValueOf(LocalHapticFeedback).performHapticFeedback(0)
    }
    removalState = true
    onIsVisibleValueChangeListener?.cancel(null)
    onIsVisibleValueChangeListener = null
    onIsVisibleValueChange = null
}
