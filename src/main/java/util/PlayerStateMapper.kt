package util

/**
 * The video player's state to start from, as read from the activity's saved bundle: null (no saved
 * bundle) gives 0, the state of a player that has not played yet.
 */
object PlayerStateMapper {
    fun toPlayerState(state: Int?): Int = state ?: 0
}
