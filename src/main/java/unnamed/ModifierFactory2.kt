package unnamed

val alternateStrategy = ClampStrategy()
val normalStrategy = DefaultStrategy()

// Bit 0 is set when the level reaches the minimum, bit 1 when the mode is 1.
fun combineFlags(level: ThresholdLevel, mode: Int): Int {
    val reachesMinimum = level >= ThresholdLevel.MINIMUM
    val isModeOne = mode == 1
    // For example, MINIMUM with mode 1 gives 3, and a lower level with mode 2 gives 0.
    if (isModeOne && reachesMinimum) {
        return 3
    }
    if (reachesMinimum) {
        return 1
    }
    if (isModeOne) {
        return 2
    }
    return 0
}

/**
 * Both factories share DefaultOptions and differ only in the strategy instance.
 */
fun defaultModifier(target: DefaultTarget): ModifierChain =
    StrategyModifier(target, DefaultOptions, normalStrategy)

fun clampModifier(target: ClampTarget): ModifierChain =
    StrategyModifier(target, DefaultOptions, alternateStrategy)
