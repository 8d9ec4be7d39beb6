/*
 * Casts its untyped target differently for each entry point. accept expects
 * MessagingActivityPickers and a Boolean value, and invoke expects PlaybackController and a
 * Listener. Any other types throw ClassCastException.
 */
package unnamed

class MessagingCallback(
    private val target: Any,
) : Appender, ValueConsumer<Any?> {

    override fun accept(value: Any?) {
        val activity = target as MessagingActivityPickers
        if (value as Boolean) {
            activity.activity.h.a.add(activity.inputUriPhotoTaken)
        }
    }

    override fun invoke(value: Any?) {
        val controller = target as PlaybackController
        val listener = value as ObservableContract.Listener
        listener.onPlaybackSuppressionReasonChanged(controller.suppressionReason)
    }

}
