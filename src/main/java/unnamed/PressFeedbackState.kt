/*
 * Holds the state for press feedback: an animatable that starts at 0f, the interactions recorded
 * so far, and the current interaction if there is one.
 */
package unnamed

class PressFeedbackState(val enabled: Boolean, val onPressEnd: () -> FeedbackStyle) {
    val animatable = Animatable(0f)
    val interactions = mutableListOf<Interaction>()
    var current: Interaction? = null
}
