/*
 * Tracks which ContentPresenceState entry is the active match and keeps the current MatchState in
 * observable state. Changes are signalled by two Compose int counters, each paired with a plain
 * int that holds the last value handled. requestRefresh sets stateCounter, and sync compares both
 * counters with their copies. A changed updateFlow makes sync apply the pending request and reset
 * it to NoRequest. A changed stateCounter makes it re-read the active entry's key into stateId.
 * The request step runs first, so it sees the stateId from before this sync's refresh.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class MatchStateMachine(matchesFinder: ContentPresenceState) {

    /**
     * configure throws unless a subclass overrides it, and isMatchFound is true only for
     * SelectionTransition instances.
     */
    abstract class MatchState {

        open fun configure(
            matchesFinder: ContentPresenceState,
            targetId: MatchKey?,
            activeMatchHeight: Long,
            bottomSectionHeight: Long,
            bottomPadding: Long,
        ): MatchState {
            error("Active match can only be configured in ActiveMatchFoundConfigPending or ActiveMatchConfigured state. Current state: $this")
        }

        open fun isMatchFound(): Boolean = this is SelectionTransition

        open fun getMatch(): MatchBounds? = null

        open fun isFinished(): Boolean = false

        open fun getTarget(): ThemeColors2? = null

        open fun getMatchFor(matcher: ContentPresenceState): MatchBounds? = getMatch()

        open fun attachMatch(match: MatchBounds?) {
        }

        abstract fun requestMatch(arg0: MatchKey?): MatchState

        abstract fun cancel(): MatchState
    }

    val matcher: ContentPresenceState = matchesFinder
    val stateFlow: StateCell<MatchState> = FlowBuilders.stateOf(DefaultDecoderFactory.instance)
    val updateFlow: MutableIntState = mutableIntStateOf(0)
    var cachedUpdateFlow: Int = 0
    val stateCounter: MutableIntState = mutableIntStateOf(0)
    var lastState: Int = 0
    var stateId: MatchKey? = null
    var request: MatchRequest = MatchRequest.NoRequest

    fun state(): MatchState = stateFlow.value

    fun requestRefresh() {
        val active = matcher.visibleEntries().firstOrNull { it.status().isActive() }
        // Returns early when there is neither an active entry nor a stored id, or when the active
        // key equals stateId. An active entry vanishing while stateId is set still triggers a
        // refresh.
        if (active == null && stateId == null || active?.key == stateId) {
            return
        }
        // Sets rather than increments, so several calls before one sync still leave a single
        // pending refresh.
        stateCounter.setCount(lastState + 1)
    }

    fun sync() {
        if (updateFlow.count() != cachedUpdateFlow) {
            cachedUpdateFlow = updateFlow.count()
            // Applies the pending request to the current state
            val next = when (request.ordinal) {
                0 -> state()
                1 -> state().requestMatch(stateId)
                // Resets to the initial state while the stored id is still visible, otherwise asks
                // the current state to cancel.
                2 -> if (matcher.visibleEntries().any { it.key == stateId }) {
                    DefaultDecoderFactory.instance
                } else {
                    state().cancel()
                }
                3 -> DefaultDecoderFactory.instance
                else -> throw NoWhenBranchMatchedException()
            }
            stateFlow.value = next
            request = MatchRequest.NoRequest
        }
        if (stateCounter.count() != lastState) {
            // When no entry is active, stateId becomes null.
            val entries = if (matcher.config.prefersVisible()) matcher.visibleEntries() else matcher.allEntries()
            val key = entries.firstOrNull { it.status().isActive() }?.key
            if (key != stateId) {
                stateId = key
            }
            lastState = stateCounter.count()
        }
    }
}
