/*
 * Blurs the target's input buffer in place, then copies it to output only if the target is still
 * not released.
 */
package unnamed

fun blur(state: BlurTarget, radius: Float) {
    val input = state.input
    val script = state.script
    if (state.released) return

    // ScriptIntrinsicBlur accepts radii of at most 25
    script.setRadius(radius.coerceAtMost(25f))
    script.forEach(input)

    if (!state.released) {
        input.copyTo(state.output)
    }
}
