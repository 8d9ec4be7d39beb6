/*
 * Tracks shared-transition entries held in a state map and exposes whether any transition is
 * active through a Compose state. refreshStatus updates every entry and sets the flag. When the
 * flag turns off, it resets entries that have no active visible item. sharedModifier builds
 * composed modifiers bound to this controller, and interface calls go to the delegate.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class SyncController(
    delegate: IntrinsicsDelegate,
    val density: ContextProvider,
) : SharedTransitionScope, IntrinsicsDelegate by delegate {

    var pendingOffset: IntrinsicsScope? = null
    var lastOffset: IntrinsicsScope? = null

    val hasResults: MutableState<Boolean> = FlowBuilders.stateOf(false)
    override val isTransitionActive: Boolean
        get() = hasResults.value

    /**
     * Recomputes the active flag from all entries; once it turns off, entries without an
     * active item are reset.*/
    fun refreshStatus()
    {
        val hasPendingChanges = requestMap.readable().map.values
        var hasResults = false
        for (input in hasPendingChanges)
        {
            // An entry counts only when it is both enabled and pending. Once the flag is true it
            // stays true, but update still runs for every entry.
            hasResults = (hasResults || (input.isEnabled() && input.hasPendingChanges()))
            input.update()
        }
        // The state is written only when the outcome changes. Entries are reset only on a change
        // from true to false.
        if (hasResults != isTransitionActive)
        {
            this.hasResults.value = hasResults
            if (!hasResults)
            {
                LOOP_RESULTS@ for (input in hasPendingChanges)
                {
                    // An entry with two or more visible items is skipped if any of them is still
                    // active. Entries with zero or one visible item are always reset.
                    if (input.getVisibleItems().size > 1)
                    {
                        for (input2 in input.getVisibleItems())
                        {
                            if (input2.state().isActive())
                            {
                                continue@LOOP_RESULTS
                            }
                        }
                    }
                    // The reset drops the request, takes a fresh snapshot of the source as the
                    // current value and clears the status.
                    input.transition.apply {
                        requestState = RequestState.NoRequest
                        current = source.snapshot()
                        status.value = EmptyStatus
                    }
                }
            }
        }
    }

    val emptyChecker: () -> Unit = PendingStatusResetter()
    inner class PendingStatusResetter : () -> Unit
    {
        override fun invoke()
        {
            requestMap.readable().map.values.any { it.hasPendingChanges() }
        }
    }

    val pendingQueue = ArrayStore<ProgressSource>()
    val requestMap = MutableStateMap<Any, ContentPresenceState>()

    override fun sharedModifier(
        content: SharedTransitionScope.Content,
        theme: ThemeProvider,
        options: SharedTransitionScope.Options,
    ): Modifier
    {
        val state = theme.valueState()
        val factory = SharedModifierFactory(content, state, DefaultPlacement, this, options)
        return Modifier.composed(NoOpHandlers.NO_OP_HANDLER, factory)
    }
}
