package unnamed

/**
 * The impression keys already reported in this process (placement and tracking id): one set for
 * the app, so a tile list shown again does not report the same impression twice.
 */
class ClearedDownstreamState {
    val keys: MutableSet<String> = mutableSetOf()
}
