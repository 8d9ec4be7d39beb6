/*
 * Wraps each color long in a state through FlowBuilders.stateOf. shadowColor is built from the
 * same content color long as contentColor.
 */
package unnamed

class ThemeColors2(
    containerColor: Long,
    contentColor: Long,
    borderColor: Long
) {
    val containerColor = FlowBuilders.stateOf(SizeUtils(containerColor))
    val contentColor = FlowBuilders.stateOf(DelayTimer(contentColor))
    val borderColor = FlowBuilders.stateOf(DelayTimer(borderColor))
    val shadowColor = FlowBuilders.stateOf(DelayTimer(contentColor))
}
