/*
 * Keeps the full and visible lists of TabState, a spring-animated offset and a MatchStateMachine
 * that it drives. updateVisibleItems rebuilds the visible list from each tab's isVisible, sets the
 * machine's request and counter, and then calls refresh. tryAutoShow starts the offset animation
 * at most once per instance. hasPendingChanges walks each visible item's transition up to its
 * root.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastFirstOrNull
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.launch

public class ContentPresenceState(
    public val key: Any,
    public val host: SyncController,
) {
    /**
     * Built with this instance, so the machine's owner is this state; updateVisibleItems reads it
     * back through transition.owner.
     */
    internal val transition = MatchStateMachine(this)

    private val allItems = mutableStateOf(emptyList<TabState>())

    private val visibleItems = mutableStateOf(emptyList<TabState>())

    public val visibilityState = AnimatableValue(Offset(0L), StringUtils2.offsetConverter)

    /**
     * Tracks whether auto-show has already run for this scope.
     */
    internal var hasShownSheet = false

    /**
     * Returns the current offset on every call. The one-time spring restart needs the overlay
     * visible, the animation idle and some visible item with empty children. hasShownSheet is set
     * only once such an item is found, so later calls retry until then.
     */
    internal val tryAutoShow: () -> Offset = {
        if (!hasShownSheet && host.isOverlayVisible && visibilityState.isIdle) {
            val firstVisibleLeft = getVisibleItems().fastFirstOrNull { it.children.isEmpty() }
            if (firstVisibleLeft != null) {
                val animationSpec = firstVisibleLeft.children.animationSpec
                if (animationSpec is SpringAnimationSpec<*>) {
                    // Same spring, with a visibility threshold of (1, 1)
                    val threshold =
                        Offset((1f.toRawBits().toLong() shl 32) or (1f.toRawBits().toLong() and 0xffffffffL))
                    val target =
                        SpringAnimationSpec(
                            animationSpec.dampingRatio,
                            animationSpec.stiffness,
                            threshold,
                        )

                    host.scope.launch {
                        // Animates toward the existing target, so only the spring's visibility
                        // threshold changes, not where the offset ends.
                        visibilityState.animateTo(visibilityState.targetValue, target)
                    }
                }

                hasShownSheet = true
            }
        }

        visibilityState.value
    }

    internal val checkVisibility: () -> Unit = {
        // Reads each item's state up to the first visible empty item.
        getAllItems().fastAny { item -> item.children.isEmpty() && item.isVisible() }
    }

    public fun getAllItems(): List<TabState> = allItems.value

    public fun getVisibleItems(): List<TabState> = visibleItems.value

    /**
     * True when the machine's current state is a match or finished, or when a MatchFound request
     * is still pending.
     */
    internal fun isTransitioning(): Boolean =
        transition.getCurrentState().isMatchFound ||
            transition.getCurrentState().isFinished ||
            transition.request == MatchRequest.MatchFound

    public fun hasPendingChanges(): Boolean =
        getVisibleItems().fastAny { item ->
            var root = item.children.transition
            // Follows parent links to the outermost transition, since only the root's current and
            // target states are compared.
            while (true) {
                root = root.parent ?: break
            }
            root.transitionState.currentState != root.targetState.value
        }

    public fun updateVisibleItems() {
        val allTabs = getAllItems()
        val visibleTabs = mutableListOf<TabState>()
        var hasPendingIntents = false

        allTabs.fastForEach { tab ->
            if (tab.isVisible()) {
                visibleTabs.add(tab)
                if (tab.children.isEmpty()) {
                    hasPendingIntents = true
                }
            }
        }

        this.visibleItems.value = visibleTabs
        val transition = this.transition
        val owner = transition.owner
        val counter = transition.counter
        // Example: three visible tabs with one empty gives MatchFound. With the overlay visible,
        // one visible tab with empty children changes nothing, and one with none gives
        // VisibleContentAbsentDuringTransition. With the overlay hidden, generation catches up to
        // the counter and the state resets to UnmatchedState.
        if (owner.getVisibleItems().size > 1 && hasPendingIntents) {
            transition.request = MatchRequest.MatchFound
            counter.intValue = transition.generation + 1
        } else if (owner.host.isOverlayVisible) {
            if (!hasPendingIntents) {
                transition.request = MatchRequest.VisibleContentAbsentDuringTransition
                counter.intValue = transition.generation + 1
            }
        } else {
            transition.request = MatchRequest.NoRequest
            transition.generation = counter.intValue
            transition.state.value = UnmatchedState
        }
        // Runs after every branch, including the one that leaves the request unchanged.
        transition.refresh()
    }
}
