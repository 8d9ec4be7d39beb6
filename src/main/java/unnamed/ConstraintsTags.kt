/*
 * Holds one log tag built by LogTags.prefixed from a fixed string.
 */
package unnamed

object ConstraintsTags {
    val TAG = LogTags.prefixed("BrdcstRcvrCnstrntTrckr")
}
